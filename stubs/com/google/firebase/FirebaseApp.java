// Stand-in for Firebase's app registry (FirebaseApp): initializeApp registers the default app for the
// application context; getInstance() returns it; its components (componentRuntime) are the remote
// config and crash reporting stand-ins.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.components.ComponentRuntime;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();
    private static final String DEFAULT_NAME = "[DEFAULT]";

    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        this.componentRuntime = new ComponentRuntime(context);
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            FirebaseApp app = new FirebaseApp(context.getApplicationContext());
            INSTANCES.put(DEFAULT_NAME, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            FirebaseApp app = INSTANCES.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    /** Checks the app is still usable; apps are never deleted here, so there is nothing to check. */
    public void checkNotDeleted() {
    }
}
