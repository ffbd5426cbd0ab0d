/*
 * Joins the outcomes of a fixed number of tasks into one TaskImpl. It is registered as the
 * success, failure and cancel listener, counts each report under lock, and settles the combined
 * task once the counts add up to totalCount.
 */
package tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public Exception exception;
    public boolean cancelled;
    public final Object lock = new Object();
    public final int totalCount;
    public final TaskImpl task;

    public AllTasksListener(int i, TaskImpl impl) {
        this.totalCount = i;
        this.task = impl;
    }

    // Completes the combined task once every underlying task has reported.
    public final void checkComplete() {
        // Callers hold lock, so the counts are read consistently. A failure wins over a
        // cancellation, which wins over success; with totalCount 3, two successes and one failure
        // give the message "1 out of 3 underlying tasks failed".
        if (this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
            if (this.exception != null) {
                this.task.setException(new ExecutionException(this.failureCount + " out of " + this.totalCount + " underlying tasks failed", this.exception));
            } else if (this.cancelled) {
                this.task.setCanceled();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.cancelCount++;
            this.cancelled = true;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (this.lock) {
            this.failureCount++;
            // Only the last reported failure is kept as the cause.
            this.exception = exc;
            checkComplete();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkComplete();
        }
    }
}
