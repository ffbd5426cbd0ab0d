// Stand-in for Play services' Status of a failed call: getResolution() is the PendingIntent that
// resolves it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final PendingIntent resolution;

    public Status(PendingIntent resolution) {
        this.resolution = resolution;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
