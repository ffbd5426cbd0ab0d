/*
 * Owns one TaskImpl and completes it from outside. Completion state is written under the task's
 * lock, and the listener queue is flushed afterwards, outside that lock.
 */
package tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompletionSource<TResult> {
    public final TaskImpl task = new TaskImpl();

    public final void setResult(TResult tresult) {
        this.task.setResult(tresult);
    }

    // Completes the task with the exception unless it is already complete.
    public final void setException(Exception exc) {
        TaskImpl impl = this.task;
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (impl.lock) {
            // A second completion is ignored, so only the first outcome reaches listeners.
            if (impl.complete) {
                return;
            }
            impl.complete = true;
            impl.exception = exc;
        }
        // Flushing after leaving the lock lets listeners run without holding it.
        impl.listenerQueue.flush(impl);
    }

    public final void trySetResult(TResult tresult) {
        TaskImpl impl = this.task;
        synchronized (impl.lock) {
            if (impl.complete) {
                return;
            }
            impl.complete = true;
            impl.result = tresult;
        }
        impl.listenerQueue.flush(impl);
    }
}
