// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: `u` is the process owner, `r` its
// lifecycle. An observer added with r.a(...) gets its @z_2(ON_START) methods called each time the
// app comes to the foreground: when the first activity of the process starts, or one starts again
// after all were stopped (a screen rebuilt for a configuration change does not count).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;

public final class C_2 {
    public static final C_2 u = new C_2();

    public final Registry r = new Registry();

    public static final class Registry {
        public final void a(q_2 observer) {
            Application app = ActivityThread.currentApplication();
            app.registerActivityLifecycleCallbacks(new Watcher(observer));
        }
    }

    static final class Watcher implements Application.ActivityLifecycleCallbacks {
        private final q_2 observer;
        private int started = 0;
        private boolean changingConfigurations = false;

        Watcher(q_2 observer) {
            this.observer = observer;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started++;
            if (started == 1 && !changingConfigurations) {
                dispatch(l_2.ON_START);
            }
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            changingConfigurations = activity.isChangingConfigurations();
        }

        private void dispatch(l_2 event) {
            for (Method method : observer.getClass().getMethods()) {
                z_2 mark = method.getAnnotation(z_2.class);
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
