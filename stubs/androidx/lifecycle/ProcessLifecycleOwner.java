// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: get() is the process owner, getLifecycle()
// its lifecycle. An observer added with addObserver(...) gets its @OnLifecycleEvent(ON_START)
// methods called each time the app comes to the foreground: when the first activity of the process
// starts, or one starts again after all were stopped (a screen rebuilt for a configuration change
// does not count).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

public final class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Registry lifecycle = new Registry();

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public Registry getLifecycle() {
        return lifecycle;
    }

    public static final class Registry {
        public final void addObserver(LifecycleObserver observer) {
            Application app = ActivityThread.currentApplication();
            app.registerActivityLifecycleCallbacks(new Watcher(observer));
        }
    }

    static final class Watcher implements Application.ActivityLifecycleCallbacks {
        private final LifecycleObserver observer;
        private int started = 0;
        private boolean changingConfigurations = false;

        Watcher(LifecycleObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1 && !changingConfigurations) {
                dispatch(Lifecycle.Event.ON_START);
            }
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            changingConfigurations = activity.isChangingConfigurations();
        }

        private void dispatch(Lifecycle.Event event) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent mark = method.getAnnotation(OnLifecycleEvent.class);
                if (mark != null && mark.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
