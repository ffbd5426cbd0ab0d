// Stand-in for Play services' merged call lambda, kind 7 (the only one used): the location settings
// check (its SettingsRequest asks nothing the stand-in's check reads), answered into the call's
// TaskCompletionSource.
package calls;

import api.ApiClient;
import location.SettingsApiClient;
import tasks.TaskCompletionSource;

public final class DispatchCall {
    public DispatchCall(Object request, int kind) {
    }

    public void run(ApiClient client, TaskCompletionSource source) {
        ((SettingsApiClient) client).checkSettings(source);
    }
}
