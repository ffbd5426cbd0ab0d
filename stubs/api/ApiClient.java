// Stand-in for Play services' API client: runCall answers a call later on the main thread, as the
// service would, through the task it returns at once.
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import calls.DispatchCall;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;

public abstract class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    // method is the call's kind of access (0 read); the stand-in runs every call the same way.
    public TaskImpl runCall(int method, DispatchCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        new Handler(Looper.getMainLooper()).post(() -> call.run(this, source));
        return source.task;
    }
}
