// Stand-in for Play services' merged runnable, kind 15 (the only one used): calls a ListenerHolder's
// cancel listener under its lock, unless cancel() has cleared it.
package common;

import tasks.ListenerHolder;
import tasks.OnCanceledListener;

public final class DispatchRunnable implements Runnable {
    private final ListenerHolder holder;

    public DispatchRunnable(ListenerHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        synchronized (holder.lock) {
            Object listener = holder.listener;
            if (listener != null) {
                ((OnCanceledListener) listener).onCanceled();
            }
        }
    }
}
