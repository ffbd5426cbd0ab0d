package tasks;

/**
 * Thrown by getResult() on a failed task; the cause is the task's exception, which TaskRunnable
 * unwraps when a continuation lets it through.
 */
public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
