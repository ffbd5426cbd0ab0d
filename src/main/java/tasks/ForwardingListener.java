/*
 * Links a source task to a dependent TaskImpl by running the continuation on the given executor
 * through a TaskRunnable. In type 0 the continuation's return value becomes the dependent result.
 * In type 1 the continuation returns a Task and this listener is registered on it, so onSuccess,
 * onFailure and onCanceled copy that task's outcome into the dependent task.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ForwardingListener implements CompletionListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final Executor executor;
    public final TaskImpl task;
    public final int type;

    public ForwardingListener(Executor executor, Continuation continuation, TaskImpl task, int i) {
        this.type = i;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    /**
     * Reached in type 1 when the task returned by the continuation is canceled.
     */
    @Override
    public void onCanceled() {
        this.task.setCanceled();
    }

    @Override
    public void onFailure(Exception exc) {
        this.task.setException(exc);
    }

    @Override
    public void onSuccess(Object obj) {
        this.task.setResult(obj);
    }

    @Override
    public final void onComplete(Task completedTask) {
        switch (this.type) {
            case 0:
                this.executor.execute(new TaskRunnable(this, completedTask, 0));
                return;
            default:
                this.executor.execute(new TaskRunnable(this, completedTask, 1));
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.type) {
            case 0:
                // cancel() throws for every type, so this listener must not be passed to
                // TaskStopCallback, whose onStop() calls cancel().
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
