// Stand-in for AndroidX ViewCompat's static view map.
package view;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
