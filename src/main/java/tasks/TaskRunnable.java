/*
 * Runs one deferred step of the task machinery, picked by type. A step either applies a
 * continuation, delivers an outcome to a user listener, runs a Callable into a task, or continues
 * a swipe settle animation. The listener classes create these in onComplete and hand them to their
 * executor, so the work runs on that executor.
 */
package tasks;


import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {

    // Types 0-1 run a ForwardingListener, 2-5 a ListenerHolder, 6 a Callable, 7 a SwipeDismissBehavior.
    public final int type;
    public final Object owner;
    public final Object subject;

    public TaskRunnable(CompletionListener listener, Task task, int i) {
        this.type = i;
        this.owner = listener;
        this.subject = task;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // A canceled source cancels the dependent task without calling the continuation.
                if (((TaskImpl) this.subject).canceled) {
                    ((ForwardingListener) this.owner).task.setCanceled();
                    return;
                }
                Object result;
                try {
                    // The continuation receives the source task itself and may read its result or
                    // exception.
                    result = ((ForwardingListener) this.owner).continuation.then((Task) this.subject);
                } catch (TaskRuntimeException e) {
                    // A TaskRuntimeException carrying an Exception fails the dependent task with
                    // that cause; any other one fails it with the wrapper itself.
                    if (e.getCause() instanceof Exception) {
                        ((ForwardingListener) this.owner).task.setException((Exception) e.getCause());
                        return;
                    }
                    ((ForwardingListener) this.owner).task.setException(e);
                    return;
                } catch (Exception e) {
                    ((ForwardingListener) this.owner).task.setException(e);
                    return;
                }
                ((ForwardingListener) this.owner).task.setResult(result);
                return;
            }
            case 1: {
                ForwardingListener listener = (ForwardingListener) this.owner;
                Task next;
                try {
                    // This path has no canceled check, so the continuation also sees canceled
                    // sources and decides for itself.
                    next = (Task) listener.continuation.then((Task) this.subject);
                } catch (TaskRuntimeException e) {
                    if (e.getCause() instanceof Exception) {
                        listener.task.setException((Exception) e.getCause());
                        return;
                    }
                    listener.task.setException(e);
                    return;
                } catch (Exception e) {
                    listener.task.setException(e);
                    return;
                }
                // A null task cannot be observed, so the dependent task fails with a
                // NullPointerException instead of never completing.
                if (next == null) {
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // Registering with directExecutor and the ForwardingListener as target copies
                    // the returned task's success, failure or cancellation into the dependent
                    // task.
                    next.addOnSuccessListener(Tasks.directExecutor, listener);
                    next.addOnFailureListener(Tasks.directExecutor, listener);
                    next.addOnCanceledListener(Tasks.directExecutor, listener);
                }
                return;
            }
            case 2:
                // The callback runs while holding the holder's lock, so cancel() waits until it
                // returns and cannot null the listener mid-call.
                synchronized (((ListenerHolder) this.owner).lock) {
                    ListenerHolder holder = (ListenerHolder) this.owner;
                    Object listener = holder.listener;
                    if (listener != null) {
                        ((OnCompleteListener) listener).onComplete((Task) this.subject);
                    }
                }
                return;
            case 3:
                synchronized (((ListenerHolder) this.owner).lock) {
                    ListenerHolder holder = (ListenerHolder) this.owner;
                    Object listener = holder.listener;
                    if (listener != null) {
                        // The holder dispatches this only for unsuccessful, uncanceled tasks; a
                        // null exception here makes checkNotNull throw.
                        Exception exception = ((Task) this.subject).getException();
                        Preconditions.checkNotNull(exception);
                        ((OnFailureListener) listener).onFailure(exception);
                    }
                }
                return;
            case 4:
                synchronized (((ListenerHolder) this.owner).lock) {
                    ListenerHolder holder = (ListenerHolder) this.owner;
                    Object listener = holder.listener;
                    if (listener != null) {
                        ((OnSuccessListener) listener).onSuccess(((Task) this.subject).getResult());
                    }
                }
                return;
            case 5: {
                ListenerHolder holder = (ListenerHolder) this.owner;
                TaskImpl next;
                try {
                    // The continuation sees only the result, and holder.lock holds it for type 4.
                    next = ((SuccessContinuation) holder.lock).createTask(((Task) this.subject).getResult());
                } catch (TaskRuntimeException e) {
                    if (e.getCause() instanceof Exception) {
                        holder.onFailure((Exception) e.getCause());
                        return;
                    }
                    holder.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    holder.onCanceled();
                    return;
                } catch (Exception e) {
                    holder.onFailure(e);
                    return;
                }
                if (next == null) {
                    holder.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The holder's onSuccess, onFailure and onCanceled copy the new task's outcome
                // into the dependent task.
                next.addOnSuccessListener(Tasks.directExecutor, holder);
                next.addOnFailureListener(Tasks.directExecutor, holder);
                next.addOnCanceledListener(Tasks.directExecutor, holder);
                return;
            }
            case 6: {
                TaskImpl task = (TaskImpl) this.subject;
                try {
                    task.setResult(((Callable) this.owner).call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                } catch (Throwable th) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped in a
                    // RuntimeException so the task still completes.
                    task.setException(new RuntimeException(th));
                    return;
                }
            }

            default: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.owner;
                // Re-posts itself on the next animation frame while viewDragHelper is non-null and
                // continueSettling() returns true.
                if (!(swipeDismissBehavior.viewDragHelper == null || !swipeDismissBehavior.viewDragHelper.continueSettling())) {
                    ((View) this.subject).postOnAnimation(this);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Used with type 6: the Callable's return value or thrown exception completes the given task.
     */
    public TaskRunnable(TaskImpl task, Callable callable) {
        this.type = 6;
        this.subject = task;
        this.owner = callable;
    }

    public TaskRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.type = 7;
        this.owner = swipeDismissBehavior;
        this.subject = view;
    }
}
