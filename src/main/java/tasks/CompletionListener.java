/*
 * Receives a completed task; cancel() is what TaskStopCallback calls when the activity stops.
 */
package tasks;

public interface CompletionListener {
    void onComplete(Task task);

    void cancel();
}
