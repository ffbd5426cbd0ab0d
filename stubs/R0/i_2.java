// Stand-in for Firebase Crashlytics' background worker: runs the tasks given to c, in order, on
// one daemon thread.
package R0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "crashlytics-worker");
        thread.setDaemon(true);
        return thread;
    });

    public void c(Runnable task) {
        executor.execute(task);
    }
}
