// Stand-in for ConstraintLayout: a RelativeLayout, so children are placed with the
// android:layout_below / layout_alignParent* rules (ConstraintSet edits the same rules).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
