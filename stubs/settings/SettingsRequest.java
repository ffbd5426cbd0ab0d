// Stand-in for Play services' location settings request: the location requests to check and two
// flags (always show, needs BLE); the stand-in's check reads none of them.
package settings;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class SettingsRequest {
    public SettingsRequest(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
    }
}
