// Stand-in for Play services' LocationRequest: keeps the values MainActivity reads and writes
// (priority, interval, fastest interval and maximum update age); the settings check of this
// stand-in reads none of the others, so they are not kept.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public int priority;
    public long intervalMillis;
    public long minUpdateIntervalMillis;
    public long maxUpdateAgeMillis;

    public LocationRequest(int priority, long interval, long fastestInterval, long maxWait, long duration,
            long expireAt, int maxUpdates, float minDistance, boolean waitForAccurate, long maxAge,
            int granularity, int throttle, String moduleId, boolean bypass, WorkSource workSource,
            Object impersonation) {
        this.priority = priority;
        this.intervalMillis = interval;
        this.minUpdateIntervalMillis = fastestInterval;
        this.maxUpdateAgeMillis = maxAge;
    }
}
