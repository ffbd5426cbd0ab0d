/*
 * Keeps one tracked value and the listeners waiting on it, and leaves reading the value and
 * starting or stopping tracking to subclasses. Listener removal and state changes both run under
 * the shared lock. setState skips a value equal to the current one; otherwise it stores the value
 * and gives the executor's runner a DispatchRunnable built from the listeners, the constant 7 and
 * this tracker.
 */
package constraints.trackers;

import dispatch.DispatchRunnable;

import executors.TaskRunner;

import listeners.ConstraintListener;

import scheduling.TaskExecutor;

import collections.CollectionUtils;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class ConstraintTracker {

    public final TaskExecutor taskExecutor;
    public final Context appContext;

    public final Object lock = new Object();
    public final LinkedHashSet listeners;
    public Object state;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context appContext = context.getApplicationContext();
        this.appContext = appContext;
        listeners = new LinkedHashSet();
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();
  
    public final void removeListener(ConstraintListener listener) {
        synchronized (lock) {
            LinkedHashSet linkedHashSet = listeners;
            // stopTracking runs only when the listener was present and removing it left the set
            // empty.
            if (linkedHashSet.remove(listener) && linkedHashSet.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object obj) {
        synchronized (lock) {
            Object current = state;
            // A null current state always counts as a change, even when obj is also null.
            if (current == null || !current.equals(obj)) {
                state = obj;
                List listenersCopy = CollectionUtils.toList(listeners);
                ((TaskRunner) taskExecutor.runner).execute(new DispatchRunnable(listenersCopy, 7, this));
            }
        }
    }
}
