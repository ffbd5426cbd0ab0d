// Stand-in for Play services' merged call lambda, kind 7 (the only one used): the location settings
// check (its LocationSettingsRequest asks nothing the stand-in's check reads), answered into the call's
// TaskCompletionSource.
package calls;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.location.SettingsClient;

import tasks.TaskCompletionSource;

public final class DispatchCall {
    public DispatchCall(Object request, int kind) {
    }

    public void run(GoogleApi client, TaskCompletionSource source) {
        ((SettingsClient) client).checkSettings(source);
    }
}
