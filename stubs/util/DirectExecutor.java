// Stand-in for Play services' direct executor: runs each runnable at once on the calling thread.
package util;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public DirectExecutor(int kind) {
    }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
