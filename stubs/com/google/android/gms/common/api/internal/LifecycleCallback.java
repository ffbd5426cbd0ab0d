// Stand-in for Play services' LifecycleCallback: a callback kept by an activity's LifecycleFragment,
// whose onStop() the fragment calls when that activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public abstract class LifecycleCallback {
    public LifecycleCallback(LifecycleFragment fragment) {
    }

    // The one host of this activity, made on first use.
    public static LifecycleFragment getFragment(Activity activity) {
        return LifecycleFragmentImpl.forActivity(activity);
    }

    // Called when the activity stops.
    public void onStop() {
    }
}
