// Stand-in for AppCompat's ActionMode (reached by no job): finish() ends it.
package androidx.appcompat.view;

public class ActionMode {
    public void finish() {
    }
}
