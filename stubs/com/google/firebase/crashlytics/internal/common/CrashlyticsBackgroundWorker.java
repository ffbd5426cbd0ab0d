// Stand-in for Firebase Crashlytics' background worker: runs the tasks given to submit, in order, on
// one daemon thread.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsBackgroundWorker {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "crashlytics-worker");
        thread.setDaemon(true);
        return thread;
    });

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
