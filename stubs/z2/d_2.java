// Stand-in for Material's clear-text end icon delegate (reached by no job): the edit text `i` and
// q() to refresh the icon.
package z2;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
