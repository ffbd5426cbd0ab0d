// Stand-in for Firebase's app registry (FirebaseApp): initialize registers the default app for the
// application context; b() returns it; its components (d) are the remote config and crash
// reporting stand-ins.
package D2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class g {
    public static final Object LOCK = new Object();
    public static final Map<String, g> INSTANCES = new HashMap<>();
    private static final String DEFAULT_NAME = "[DEFAULT]";

    public final Components d;

    private g(Context context) {
        this.d = new Components(context);
    }

    public static g initialize(Context context) {
        synchronized (LOCK) {
            g app = new g(context.getApplicationContext());
            INSTANCES.put(DEFAULT_NAME, app);
            return app;
        }
    }

    public static g b() {
        synchronized (LOCK) {
            g app = INSTANCES.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    /** Checks the app is still usable; apps are never deleted here, so there is nothing to check. */
    public void a() {
    }
}
