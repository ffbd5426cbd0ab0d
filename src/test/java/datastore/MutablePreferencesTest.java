/*
 * Checks MutablePreferences as a map keyed by PreferenceKey name. It covers writes, reads and null
 * removals, the printed form, the frozen copy kept for stored sets, equality by contents, and the
 * lock flag passed to the constructor.
 */
package datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MutablePreferencesTest {

    @Test
    public void setsReadsRemovesAndPrintsByKeyName() {
        MutablePreferences prefs = new MutablePreferences(false);
        Set<String> tags = new LinkedHashSet<>(List.of("a", "b"));
        prefs.set(new PreferenceKey("count"), 3);
        prefs.set(new PreferenceKey("tags"), tags);
        prefs.set(new PreferenceKey("gone"), "x");
        // Setting null removes the key, so "gone" is absent from both get and toString.
        prefs.set(new PreferenceKey("gone"), null);
        assertEquals(3, prefs.get(new PreferenceKey("count")));
        assertNull(prefs.get(new PreferenceKey("gone")));
        // Entries print one per line, in insertion order, inside braces.
        assertEquals("{\n  count = 3,\n  tags = [a, b]\n}", prefs.toString());

        Set<?> stored = (Set<?>) prefs.get(new PreferenceKey("tags"));
        // Changing the caller's set after storing leaves the stored set at two elements, so set
        // keeps its own unmodifiable copy.
        tags.add("c");
        assertEquals(2, stored.size());
        try {
            stored.clear();
            fail("a stored set must be unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }

        MutablePreferences same = new MutablePreferences(true);
        // map.putAll goes around set, filling a locked instance; equals and hashCode compare
        // contents only, so the lock flag plays no part.
        same.map.putAll(prefs.map);
        assertEquals(prefs, same);
        assertEquals(prefs.hashCode(), same.hashCode());
        prefs.set(new PreferenceKey("count"), 4);
        assertNotEquals(prefs, same);
    }

    @Test
    public void aLockedMapRefusesWrites() {
        MutablePreferences prefs = new MutablePreferences(true);
        try {
            prefs.set(new PreferenceKey("k"), "v");
            fail("a locked map must refuse writes");
        } catch (IllegalStateException expected) {
        }
        // The refused write leaves the map empty.
        assertEquals(0, prefs.map.size());
    }
}
