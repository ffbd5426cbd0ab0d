// Stand-in for Play services' argument checks: checkNotNull throws NullPointerException for null.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class Preconditions {
    public static void checkNotNull(Object reference) {
        Objects.requireNonNull(reference, "null reference");
    }

    public static void checkNotNull(Object reference, Object message) {
        Objects.requireNonNull(reference, String.valueOf(message));
    }
}
