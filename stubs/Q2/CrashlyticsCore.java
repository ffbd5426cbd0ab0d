// Stand-in for Firebase Crashlytics' core: holds the controller (g).
package Q2;

import android.content.Context;

public final class CrashlyticsCore {
    public final p_2 g;

    public CrashlyticsCore(Context context) {
        this.g = new p_2(context);
    }
}
