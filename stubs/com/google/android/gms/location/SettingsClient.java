// Stand-in for Play services' settings client: the check answers from this device's LocationManager.
// GPS on: success with a LocationSettingsResponse. GPS off: failure ResolvableApiException carrying
// a PendingIntent to the location settings screen.
package com.google.android.gms.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompletionSource;

public final class SettingsClient extends GoogleApi {
    public SettingsClient(Context context, Activity activity, Api api, Api.ApiOptions.NoOptions options, GoogleApi.Settings settings) {
        super(context);
    }

    public void checkSettings(TaskCompletionSource source) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            source.setResult(new LocationSettingsResponse());
            return;
        }
        PendingIntent resolution = PendingIntent.getActivity(context, 0,
                new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        source.setException(new ResolvableApiException(new Status(resolution)));
    }
}
