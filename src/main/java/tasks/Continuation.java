/*
 * Maps a finished task to a value; a thrown exception fails the dependent task.
 */
package tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
