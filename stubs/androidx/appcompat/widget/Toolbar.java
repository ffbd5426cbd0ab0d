// Stand-in for AppCompat's Toolbar: the platform Toolbar (the layouts give its back navigation icon);
// `a0` is the expanded action view presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import k.T0_2;

public class Toolbar extends android.widget.Toolbar {
    public T0_2 a0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
