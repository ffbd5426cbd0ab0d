/*
 * Holds preference values in an insertion-ordered map keyed by PreferenceKey, with a lock flag
 * that makes set throw once it is true. Reads are always allowed. Equality and hashing depend on
 * the map alone.
 */
package datastore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MutablePreferences {
    public final LinkedHashMap map;
    /**
     * This flag is checked on every write, and nothing in this class changes it after
     * construction.
     */
    public final AtomicBoolean locked;

    public MutablePreferences(LinkedHashMap map, boolean locked) {
        this.map = map;
        this.locked = new AtomicBoolean(locked);
    }

    public MutablePreferences(boolean locked) {
        this(new LinkedHashMap(), locked);
    }

    public final Object get(PreferenceKey preferenceKey) {
        Intrinsics.checkNotNullParameter(preferenceKey, "key");
        return this.map.get(preferenceKey);
    }

    public final void set(PreferenceKey preferenceKey, Object obj) {
        Intrinsics.checkNotNullParameter(preferenceKey, "key");
        AtomicBoolean atomicBoolean = this.locked;
        if (atomicBoolean.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        Map map = this.map;
        // A null value removes the key rather than storing null, so get returns null both for keys
        // never set and for keys cleared this way.
        if (obj == null) {
            if (atomicBoolean.get()) {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }
            map.remove(preferenceKey);
        } else if (obj instanceof Set) {
            // Sets are copied and wrapped read-only, so later changes to the caller's set do not
            // reach the stored value.
            Set unmodifiableSet = Collections.unmodifiableSet(CollectionsKt.toSet((Iterable) obj));
            Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(value.toSet())");
            map.put(preferenceKey, unmodifiableSet);
        } else {
            map.put(preferenceKey, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            // Two instances with the same entries are equal even if one is locked and the other is
            // not.
            return Intrinsics.areEqual(this.map, ((MutablePreferences) obj).map);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        // Entries print one per line between braces, in insertion order. A limit of -1 means the
        // list is never truncated.
        return CollectionsKt.joinToString(this.map.entrySet(), ",\n", "{\n", "\n}", -1, "...", PreferenceEntryFormatter.INSTANCE);
    }
}
