/*
 * Receives the failure exception; TaskRunnable 3 delivers only a non-null one.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
