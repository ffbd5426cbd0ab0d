// Stand-in for Play services' Status of a failed call: o is the PendingIntent that resolves it.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final PendingIntent o;

    public Status(PendingIntent o) {
        this.o = o;
    }
}
