// Stand-in for AppCompat's Toolbar: the platform Toolbar, always with a back navigation button
// (icon and content description from the layout, else the theme's up arrow and "Navigate up");
// `a0` is the expanded action view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import k.T0_2;

public class Toolbar extends android.widget.Toolbar {
    public T0_2 a0;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getNavigationIcon() == null) {
            TypedValue up = new TypedValue();
            boolean found = context.getTheme().resolveAttribute(android.R.attr.homeAsUpIndicator, up, true);
            setNavigationIcon(found && up.resourceId != 0 ? up.resourceId : android.R.drawable.ic_menu_revert);
        }
        if (getNavigationContentDescription() == null) {
            setNavigationContentDescription("Navigate up");
        }
    }
}
