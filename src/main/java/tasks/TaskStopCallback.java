/*
 * Gives a MainActivity one lifecycle callback, stored in its lifecycle fragment under the tag
 * TaskOnStopCallback, so that listeners added through addListener are canceled when the activity
 * stops.
 */
package tasks;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.LifecycleFragmentImpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds weak references to listeners registered with addListener, and cancels them all when
 * onStop() runs.
 */
public final class TaskStopCallback extends LifecycleCallback {
    public final ArrayList pendingListeners = new ArrayList();

    public TaskStopCallback(LifecycleFragment fragment) {
        super(fragment);
        // Registering in the constructor under the tag that getOrCreate searches is what lets
        // later lookups find this instance.
        fragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskStopCallback getOrCreate(MainActivity activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        // Locking the fragment makes lookup and creation one step, so concurrent callers cannot
        // register two callbacks.
        synchronized (fragment) {
            TaskStopCallback taskStopCallback = (TaskStopCallback) ((LifecycleFragmentImpl) fragment).getCallbackOrNull(TaskStopCallback.class, "TaskOnStopCallback");
            if (taskStopCallback == null) {
                return new TaskStopCallback(fragment);
            }
            return taskStopCallback;
        }
    }

    // Cancels every listener still registered, then forgets them.
    @Override
    public final void onStop() {
        // Both this method and addListener lock the list, so a listener added concurrently waits
        // and is kept for the next stop.
        synchronized (this.pendingListeners) {
            Iterator it = this.pendingListeners.iterator();
            while (it.hasNext()) {
                WeakReference weakReference = (WeakReference) it.next();
                CompletionListener listener = (CompletionListener) weakReference.get();
                if (listener != null) {
                    // A listener whose cancel() throws, as a type 4 ListenerHolder does, would
                    // stop this loop before clear() runs.
                    listener.cancel();
                }
            }
            this.pendingListeners.clear();
        }
    }

    public final void addListener(CompletionListener listener) {
        synchronized (this.pendingListeners) {
            // Weak references let collected listeners drop out; onStop() skips those.
            this.pendingListeners.add(new WeakReference(listener));
        }
    }
}
