/*
 * Formats one preference entry as two spaces, the key's name, " = " and the value, for use by
 * MutablePreferences.toString.
 */
package datastore;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreferenceEntryFormatter extends Lambda implements Function1 {
    /**
     * A single shared instance with no state; arity 1 matches its one entry argument.
     */
    public static final PreferenceEntryFormatter INSTANCE = new PreferenceEntryFormatter(1);

    public PreferenceEntryFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }
}
