// Stand-in for Play services' LocationSettingsResponse: the success of a settings check; nothing
// reads its contents.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
