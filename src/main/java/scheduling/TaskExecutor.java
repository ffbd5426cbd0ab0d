package scheduling;

import executors.TaskRunner;

import java.util.concurrent.Executor;

/**
 * Executors of the constraint trackers; runner is the main-thread one that delivers state changes.
 */
public final class TaskExecutor {
    public final Executor runner = new TaskRunner();
}
