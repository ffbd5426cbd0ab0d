// Stand-in for ConstraintLayout's ConstraintSet, over the RelativeLayout rules of the ConstraintLayout
// stand-in: c() takes the layout, d() puts a view of it below another, a() lays the layout out again.
package x;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class n_2 {
    private ConstraintLayout layout;

    public final void c(ConstraintLayout layout) {
        this.layout = layout;
    }

    public final void d(int viewId, int anchorId) {
        ((RelativeLayout.LayoutParams) layout.findViewById(viewId).getLayoutParams()).addRule(RelativeLayout.BELOW, anchorId);
    }

    public final void a(ConstraintLayout layout) {
        layout.requestLayout();
    }
}
