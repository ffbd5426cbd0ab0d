// Stand-in for Play services' TaskApiCall: its Builder's build() gives the call to run; the
// auto-resolve flag and method key are kept but change nothing here.
package com.google.android.gms.common.api.internal;

import calls.DispatchCall;

public final class TaskApiCall {
    public static final class Builder {
        public boolean autoResolve;
        public DispatchCall call;
        public int methodKey;

        public DispatchCall build() {
            return call;
        }
    }
}
