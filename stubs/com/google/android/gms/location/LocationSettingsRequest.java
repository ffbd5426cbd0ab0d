// Stand-in for Play services' LocationSettingsRequest: the location requests to check and two flags
// (always show, needs BLE); the stand-in's check reads none of them.
package com.google.android.gms.location;

import java.util.ArrayList;

public final class LocationSettingsRequest {
    public LocationSettingsRequest(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
    }
}
