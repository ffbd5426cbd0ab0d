package datastore;

import H3.l_2;

import java.util.Map;

public final class PreferenceEntryFormatter extends I3.h implements l_2 {
    public static final PreferenceEntryFormatter INSTANCE = new PreferenceEntryFormatter(1);

    public PreferenceEntryFormatter(int i5) {
        super(i5);
    }

    @Override
    public final Object h(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        I3.g.e(entry, "entry");
        // Renders one entry as an indented "name = value" line. The key must be a PreferenceKey or
        // the cast throws.
        return "  " + ((PreferenceKey) entry.getKey()).name + " = " + entry.getValue();
    }
}
