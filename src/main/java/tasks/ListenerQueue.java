package tasks;

import java.util.ArrayDeque;

/**
 * Listeners waiting for a task. flush() hands each one the task once and drops it.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public final ArrayDeque queue = new ArrayDeque();

    public final void add(CompletionListener listener) {
        synchronized (this.lock) {
            this.queue.add(listener);
        }
    }

    public final void flush(Task task) {
        while (true) {
            CompletionListener listener;
            synchronized (this.lock) {
                listener = (CompletionListener) this.queue.poll();
            }
            if (listener == null) {
                return;
            }
            // Called outside the lock, so a listener may add further listeners to this queue.
            listener.onComplete(task);
        }
    }
}
