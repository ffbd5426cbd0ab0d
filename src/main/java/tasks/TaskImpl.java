package tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task itself. It completes once, with a result, an exception or a cancel; listeners queued
 * before or after that are handed the task by dispatch() once it is complete.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public volatile boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public final TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        this.listenerQueue.add(new ListenerHolder(executor, onCanceledListener));
        dispatch();
        return this;
    }

    @Override
    public final TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.listenerQueue.add(new ListenerHolder(executor, onFailureListener));
        dispatch();
        return this;
    }

    @Override
    public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        this.listenerQueue.add(new ListenerHolder(executor, onSuccessListener));
        dispatch();
        return this;
    }

    // The derived task takes the continuation's value.
    @Override
    public final TaskImpl continueWith(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        this.listenerQueue.add(new ForwardingListener(executor, continuation, next, 0));
        dispatch();
        return next;
    }

    // The derived task takes the outcome of the task the continuation returns.
    @Override
    public final TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        this.listenerQueue.add(new ForwardingListener(executor, continuation, next, 1));
        dispatch();
        return next;
    }

    @Override
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    /**
     * Throws unless the task succeeded: IllegalStateException while pending, CancellationException
     * when cancelled, TaskRuntimeException wrapping the exception when failed.
     */
    @Override
    public final Object getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            return this.result;
        }
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    // A second completion throws; TaskCompletionSource's try paths check complete first instead.
    public final void setResult(Object obj) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = obj;
        }
        this.listenerQueue.flush(this);
    }

    public final void setException(Exception exc) {
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exc;
        }
        this.listenerQueue.flush(this);
    }

    // Cancelling a task that is already complete changes nothing.
    public final void setCanceled() {
        synchronized (this.lock) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.canceled = true;
        }
        this.listenerQueue.flush(this);
    }

    // Hands queued listeners the task if it is complete; a pending task keeps them queued.
    public final void dispatch() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listenerQueue.flush(this);
    }
}
