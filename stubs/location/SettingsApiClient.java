// Stand-in for Play services' settings client: the check answers from this device's LocationManager.
// GPS on: success with a S1.c_2. GPS off: failure D1.j_2 carrying a PendingIntent to the location
// settings screen.
package location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import api.ApiClient;
import api.ClientOptions;
import api.ClientSettings;
import calls.ApiDescriptor;
import com.google.android.gms.common.api.Status;
import tasks.TaskCompletionSource;

public final class SettingsApiClient extends ApiClient {
    public SettingsApiClient(Context context, Activity activity, ApiDescriptor api, ClientOptions options, ClientSettings settings) {
        super(context);
    }

    public void checkSettings(TaskCompletionSource source) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            source.setResult(new S1.c_2());
            return;
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        source.setException(new D1.j_2(new Status(resolution)));
    }
}
