// Stand-in for Material's Chip (reached by no job): a CheckBox with its own checked-change
// listener `onCheckedChangeListenerInternal`.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
