// Stand-in for Play services' ResolvableApiException: the failure of a settings check that the user
// can resolve through the PendingIntent of its status.
package com.google.android.gms.common.api;

public final class ResolvableApiException extends Exception {
    public final Status mStatus;

    public ResolvableApiException(Status status) {
        this.mStatus = status;
    }
}
