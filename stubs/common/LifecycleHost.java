// Stand-in for Play services' lifecycle fragment interface: keeps callbacks under a tag.
package common;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {
    void addCallback(String tag, LifecycleCallback callback);
}
