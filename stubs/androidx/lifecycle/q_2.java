// Stand-in for androidx.lifecycle.LifecycleObserver: a marker for observers whose methods carry z_2.
package androidx.lifecycle;

public interface q_2 {
}
