// Stand-in for ConstraintLayout's ConstraintSet, over the RelativeLayout rules of the
// ConstraintLayout stand-in: c() copies each child's placement, d() puts a view below another,
// a() applies the copied placements.
package x;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public final class n_2 {
    private final HashMap<Integer, RelativeLayout.LayoutParams> params = new HashMap<>();

    public final void c(ConstraintLayout layout) {
        params.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() != View.NO_ID) {
                params.put(child.getId(),
                        new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) child.getLayoutParams()));
            }
        }
    }

    public final void d(int viewId, int anchorId) {
        RelativeLayout.LayoutParams lp = params.get(viewId);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.BELOW, anchorId);
    }

    public final void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            RelativeLayout.LayoutParams lp = params.get(child.getId());
            if (lp != null) {
                child.setLayoutParams(new RelativeLayout.LayoutParams(lp));
            }
        }
    }
}
