/*
 * Identifies a preference by name alone: equality, hash and text all come from the name, so two
 * keys with the same name match the same map entry.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String str) {
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PreferenceKey) {
            if (Intrinsics.areEqual(this.name, ((PreferenceKey) obj).name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name must be non-null here, since hashing calls String.hashCode on it.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
