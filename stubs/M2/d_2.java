// Stand-in for Firebase Crashlytics' entry object: its core (a) holds the controller that records
// non-fatal exceptions into a report file in the app's files dir.
package M2;

import android.content.Context;

import Q2.CrashlyticsCore;

public final class d_2 {
    public final CrashlyticsCore a;

    public d_2(Context context) {
        this.a = new CrashlyticsCore(context);
    }
}
