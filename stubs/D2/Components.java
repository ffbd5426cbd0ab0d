// Stand-in for Firebase's component container: one remote config and one crash reporting
// component per app, looked up by class.
package D2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Components {
    private final Map<Class<?>, Object> components = new HashMap<>();

    Components(Context context) {
        components.put(p3.k_2.class, new p3.k_2());
        components.put(M2.d_2.class, new M2.d_2(context));
    }

    public Object a(Class<?> type) {
        return components.get(type);
    }
}
