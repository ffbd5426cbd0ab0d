// Stand-in for Firebase Crashlytics' non-fatal record task: appends the time, thread and stack
// trace of the exception to the controller's report file.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public final class NonFatalRecordTask implements Runnable {
    private final CrashlyticsController controller;
    private final long timestamp;
    private final Throwable throwable;
    private final Thread thread;

    public NonFatalRecordTask(CrashlyticsController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        try (PrintWriter out = new PrintWriter(new FileWriter(controller.reportFile(), true))) {
            out.println("non-fatal at " + timestamp + " on thread " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.w("Crashlytics", "Cannot write the non-fatal report", e);
        }
    }
}
