// Stand-in for Firebase Crashlytics' entry object: its core holds the controller that records
// non-fatal exceptions into a report file in the app's files dir.
package com.google.firebase.crashlytics;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class FirebaseCrashlytics {
    public final CrashlyticsCore core;

    public FirebaseCrashlytics(Context context) {
        this.core = new CrashlyticsCore(context);
    }
}
