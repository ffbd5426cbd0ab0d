package tasks;

/**
 * Called only for tasks that succeeded, with the task's result.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult tresult);
}
