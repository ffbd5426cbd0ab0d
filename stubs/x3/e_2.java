// Stand-in for Kotlin's collection extensions: T is toSet (insertion order kept), Q is joinToString
// with a separator, prefix, postfix and transform (defaults is Kotlin's mask of defaulted arguments;
// the ones it marks, limit and truncation, mean no limit here).
package x3;

import H3.l_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringJoiner;

public final class e_2 {
    public static Set T(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        items.forEach(set::add);
        return set;
    }

    public static String Q(Iterable items, String separator, String prefix, String postfix, l_2 transform, int defaults) {
        StringJoiner joiner = new StringJoiner(separator, prefix, postfix);
        for (Object item : items) {
            joiner.add(String.valueOf(transform.h(item)));
        }
        return joiner.toString();
    }
}
