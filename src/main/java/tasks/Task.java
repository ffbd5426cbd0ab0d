/*
 * Abstract task contract used by the listeners and runnables. It covers registering cancel,
 * failure and success listeners, two continuation styles, and queries of exception, result and
 * state. Every registering method returns a TaskImpl.
 */
package tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract TaskImpl addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener);

    public abstract TaskImpl continueWith(Executor executor, Continuation continuation);

    public abstract TaskImpl continueWithTask(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();
}
