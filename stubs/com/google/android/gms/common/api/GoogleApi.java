// Stand-in for Play services' API client: runCall answers a call later on the main thread, as the
// service would, through the task it returns at once.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import calls.DispatchCall;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

public abstract class GoogleApi {
    public final Context context;

    public GoogleApi(Context context) {
        this.context = context;
    }

    // method is the call's kind of access (0 read); the stand-in runs every call the same way.
    public TaskImpl runCall(int method, DispatchCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        new Handler(Looper.getMainLooper()).post(() -> call.run(this, source));
        return source.task;
    }

    // Client settings: only the default is used.
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
