// Stand-in for androidx.lifecycle.Lifecycle.Event (only the event the app listens for).
package androidx.lifecycle;

public enum l_2 {
    ON_START
}
