/*
 * Called when a task is canceled; ListenerHolder type 0 wraps it.
 */
package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
