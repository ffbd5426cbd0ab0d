/*
 * Wraps one listener with an executor and, when the task completes, decides whether that listener
 * applies to the outcome before dispatching it. Type 0 holds an OnCanceledListener, 1 an
 * OnCompleteListener, 2 an OnFailureListener, 3 an OnSuccessListener, and 4 a SuccessContinuation
 * with the TaskImpl that receives its outcome. For types 1 to 3 the callback runs in a
 * TaskRunnable that re-reads listener under lock, so cancel(), which nulls listener under the same
 * lock, stops any call not yet started.
 */
package tasks;

import common.DispatchRunnable;

import java.util.concurrent.Executor;

public final class ListenerHolder implements CompletionListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * For types 0 to 3 this is the user listener and becomes null after cancel(); for type 4 it is
     * the dependent TaskImpl.
     */
    public Object listener;
    public final int type;
    // Guards the listener; for type 4 it holds the SuccessContinuation instead.
    public final Object lock;
    public final Executor executor;

    public ListenerHolder(Executor executor, OnCanceledListener onCanceledListener) {
        this.type = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    public ListenerHolder(Executor executor, OnCompleteListener onCompleteListener) {
        this.type = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    /**
     * In type 4 the holder is registered on the task the continuation returned, and these three
     * methods copy that task's outcome into the dependent TaskImpl held in listener.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.type) {
            case 0:
                ((TaskImpl) this.listener).setException(exc);
                return;
            case 1:
                ((TaskImpl) this.listener).setException(exc);
                return;
            case 2:
                ((TaskImpl) this.listener).setException(exc);
                return;
            case 3:
                ((TaskImpl) this.listener).setException(exc);
                return;
            default:
                ((TaskImpl) this.listener).setException(exc);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                ((TaskImpl) this.listener).setResult(obj);
                return;
            case 1:
                ((TaskImpl) this.listener).setResult(obj);
                return;
            case 2:
                ((TaskImpl) this.listener).setResult(obj);
                return;
            case 3:
                ((TaskImpl) this.listener).setResult(obj);
                return;
            default:
                ((TaskImpl) this.listener).setResult(obj);
                return;
        }
    }

    @Override
    public void onCanceled() {
        switch (this.type) {
            case 0:
                ((TaskImpl) this.listener).setCanceled();
                return;
            case 1:
                ((TaskImpl) this.listener).setCanceled();
                return;
            case 2:
                ((TaskImpl) this.listener).setCanceled();
                return;
            case 3:
                ((TaskImpl) this.listener).setCanceled();
                return;
            default:
                ((TaskImpl) this.listener).setCanceled();
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                // A cancel listener applies only to a canceled task; any other outcome is dropped
                // here.
                if (((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                        // Skips the dispatch when cancel() has already cleared the listener.
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new DispatchRunnable(this, 15));
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                    // Checked under lock only to avoid a needless executor hop; TaskRunnable 2
                    // checks again under the same lock because cancel() may run in between.
                    if (this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new TaskRunnable(this, task, 2));
                return;
            case 2:
                // A failure listener fires only when the task neither succeeded nor was canceled,
                // so a canceled task never reaches onFailure.
                if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, task, 3));
                    return;
                }
                return;
            case 3:
                // A success listener fires only for a successful task.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, task, 4));
                    return;
                }
                return;
            default:
                // Type 4 dispatches on every outcome without a listener check, since its listener
                // field is the dependent task rather than something cancel() clears.
                this.executor.execute(new TaskRunnable(this, task, 5));
                return;
        }
    }

    @Override
    public final void cancel() {
        switch (this.type) {
            case 0:
                // Nulling the listener under lock means a TaskRunnable already waiting for the
                // lock finds null and calls nothing.
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            case 1:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            case 2:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            case 3:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            default:
                // Because onStop() calls cancel(), a type 4 holder cannot be passed to
                // TaskStopCallback.addListener.
                throw new UnsupportedOperationException();
        }
    }

    public ListenerHolder(Executor executor, OnFailureListener onFailureListener) {
        this.type = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public ListenerHolder(Executor executor, OnSuccessListener onSuccessListener) {
        this.type = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    public ListenerHolder(Executor executor, SuccessContinuation continuation, TaskImpl task) {
        this.type = 4;
        this.executor = executor;
        // TaskRunnable 5 reads the continuation back by casting lock.
        this.lock = continuation;
        this.listener = task;
    }
}
