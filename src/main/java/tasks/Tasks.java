/*
 * Holds the shared executors; TaskRunnable registers chained listeners with directExecutor.
 */
package tasks;

import common.MainThreadExecutor;
import util.DirectExecutor;

public abstract class Tasks {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    public static final DirectExecutor directExecutor = new DirectExecutor(1);
}
