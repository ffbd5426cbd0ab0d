// Stand-in for ConstraintLayout's ConstraintSet, over the RelativeLayout rules of the ConstraintLayout
// stand-in: clone() takes the layout, connect() puts a view of it below another (the one connection
// the app makes: the view's top to the anchor's bottom), applyTo() lays the layout out again.
package androidx.constraintlayout.widget;

import android.widget.RelativeLayout;

public final class ConstraintSet {
    public static final int TOP = 3;
    public static final int BOTTOM = 4;

    private ConstraintLayout layout;

    public final void clone(ConstraintLayout layout) {
        this.layout = layout;
    }

    public final void connect(int viewId, int viewSide, int anchorId, int anchorSide) {
        ((RelativeLayout.LayoutParams) layout.findViewById(viewId).getLayoutParams()).addRule(RelativeLayout.BELOW, anchorId);
    }

    public final void applyTo(ConstraintLayout layout) {
        layout.requestLayout();
    }
}
