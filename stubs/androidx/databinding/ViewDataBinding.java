// Stand-in for androidx.databinding.ViewDataBinding: the bound layout's `root`; mapBindings() puts the
// root (slot 0) and the views listed in viewsWithIds (id -> slot) into their slots;
// requestRebind() runs the bindings at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int slot = isRoot ? 0 : viewsWithIds.get(view.getId(), -1);
        if (slot >= 0) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public void requestRebind() {
        executeBindings();
    }

    protected abstract void executeBindings();
}
