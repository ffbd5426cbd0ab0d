package tasks;

import java.util.ArrayDeque;

/**
 * Listeners waiting for a task. flush() hands each one the task once and drops it; a flush that
 * starts while another is running leaves the new listeners to the running one.
 */
public final class ListenerQueue {
    public final Object lock = new Object();
    public ArrayDeque queue;
    public boolean flushing;

    public final void add(CompletionListener listener) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(listener);
        }
    }

    public final void flush(Task task) {
        synchronized (this.lock) {
            if (this.queue == null || this.flushing) {
                return;
            }
            this.flushing = true;
        }
        while (true) {
            CompletionListener listener;
            synchronized (this.lock) {
                listener = (CompletionListener) this.queue.poll();
                if (listener == null) {
                    this.flushing = false;
                    return;
                }
            }
            // Called outside the lock, so a listener may add further listeners to this queue.
            listener.onComplete(task);
        }
    }
}
