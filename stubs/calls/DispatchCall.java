// Stand-in for Play services' merged call lambda, kind 7 (the only one used): the location settings
// check of its SettingsRequest, answered into the call's TaskCompletionSource.
package calls;

import api.ApiClient;
import location.SettingsApiClient;
import settings.SettingsRequest;
import tasks.TaskCompletionSource;

public final class DispatchCall {
    public final Object request;
    public final int kind;

    public DispatchCall(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    public void run(ApiClient client, TaskCompletionSource source) {
        ((SettingsApiClient) client).checkSettings((SettingsRequest) request, source);
    }
}
