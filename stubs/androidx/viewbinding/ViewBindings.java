// Stand-in for the view-binding lookup helper: finds a view by id under the given root.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
