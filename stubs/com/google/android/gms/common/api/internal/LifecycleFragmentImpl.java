// Stand-in for Play services' lifecycle fragment: one per activity, it watches that activity through
// the application's lifecycle callbacks, calls onStop() on its callbacks when the activity stops and
// forgets the activity when it is destroyed.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LifecycleFragmentImpl implements LifecycleFragment, Application.ActivityLifecycleCallbacks {
    public static final Map<Activity, LifecycleFragmentImpl> HOSTS = new HashMap<>();

    public final Activity activity;
    public final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public LifecycleFragmentImpl(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static LifecycleFragmentImpl forActivity(Activity activity) {
        synchronized (HOSTS) {
            LifecycleFragmentImpl host = HOSTS.get(activity);
            if (host == null) {
                host = new LifecycleFragmentImpl(activity);
                HOSTS.put(activity, host);
            }
            return host;
        }
    }

    @Override
    public synchronized void addCallback(String tag, LifecycleCallback callback) {
        // A second callback under the same tag silently replaces the first in this stub, unlike
        // Play services, which throws IllegalArgumentException for a tag already added.
        callbacks.put(tag, callback);
    }

    public synchronized LifecycleCallback getCallbackOrNull(Class<?> type, String tag) {
        // The type argument is ignored in this stub, so the callback comes back uncast, unlike
        // Play services, which casts it to that type.
        return callbacks.get(tag);
    }

    @Override
    public void onActivityStopped(Activity stopped) {
        if (stopped != activity) {
            return;
        }
        ArrayList<LifecycleCallback> current;
        synchronized (this) {
            current = new ArrayList<>(callbacks.values());
        }
        for (LifecycleCallback callback : current) {
            callback.onStop();
        }
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        synchronized (HOSTS) {
            HOSTS.remove(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
