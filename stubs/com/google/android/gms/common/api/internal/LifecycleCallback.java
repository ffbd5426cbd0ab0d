// Stand-in for Play services' LifecycleCallback: a callback kept by an activity's LifecycleHost,
// whose h() the host calls when that activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import common.LifecycleHost;
import common.LifecycleHostImpl;

public abstract class LifecycleCallback {
    public LifecycleCallback(LifecycleHost host) {
    }

    // The one host of this activity, made on first use.
    public static LifecycleHost getFragment(Activity activity) {
        return LifecycleHostImpl.forActivity(activity);
    }

    // Called when the activity stops.
    public void h() {
    }
}
