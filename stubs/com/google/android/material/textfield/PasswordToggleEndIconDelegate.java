// Stand-in for Material's password-toggle end icon delegate (reached by no job): the edit text and
// refreshIconState() to refresh the icon.
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
