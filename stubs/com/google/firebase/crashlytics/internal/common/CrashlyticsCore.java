// Stand-in for Firebase Crashlytics' core: holds the controller.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

public final class CrashlyticsCore {
    public final CrashlyticsController controller;

    public CrashlyticsCore(Context context) {
        this.controller = new CrashlyticsController(context);
    }
}
