// Stand-in for the view-binding lookup helper: finds a view by id under the given root.
package core;

import android.view.View;

public final class ViewFinder {
    public static View find(View root, int id) {
        return root.findViewById(id);
    }
}
