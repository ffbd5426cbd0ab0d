package dispatch;

import constraints.trackers.ConstraintTracker;

import listeners.ConstraintListener;

import java.util.List;

/**
 * Hands the tracker's state to each listener of the copied list. kind 7, the only kind the
 * trackers post, is this job.
 */
public final class DispatchRunnable implements Runnable {
    public final List listeners;
    public final ConstraintTracker tracker;

    public DispatchRunnable(List listeners, int kind, ConstraintTracker tracker) {
        this.listeners = listeners;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // The state is read when this runs, so a later change that was posted behind this one is
        // what every listener sees.
        for (Object listener : this.listeners) {
            ((ConstraintListener) listener).onConstraintChanged(this.tracker.state);
        }
    }
}
