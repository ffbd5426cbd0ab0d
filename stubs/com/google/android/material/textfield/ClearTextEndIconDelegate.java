// Stand-in for Material's clear-text end icon delegate (reached by no job): the edit text and
// refreshIconState() to refresh the icon.
package com.google.android.material.textfield;

import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
