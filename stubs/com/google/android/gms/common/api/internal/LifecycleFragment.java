// Stand-in for Play services' lifecycle fragment interface: keeps callbacks under a tag.
package com.google.android.gms.common.api.internal;

public interface LifecycleFragment {
    void addCallback(String tag, LifecycleCallback callback);
}
