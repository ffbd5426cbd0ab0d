/*
 * Turns a successful result into a new TaskImpl whose outcome the chain adopts.
 */
package tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    TaskImpl createTask(TResult tresult);
}
