// Stand-in for Firebase Crashlytics' controller: its background worker runs the record tasks, which
// append to the report file "crashlytics-nonfatal.txt" in the app's files dir (nothing is uploaded).
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;

import java.io.File;

public final class CrashlyticsController {
    public final CrashlyticsBackgroundWorker backgroundWorker = new CrashlyticsBackgroundWorker();
    final Context context;

    CrashlyticsController(Context context) {
        this.context = context;
    }

    File reportFile() {
        return new File(context.getFilesDir(), "crashlytics-nonfatal.txt");
    }
}
