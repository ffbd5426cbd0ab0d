// Stand-in for Material's password-toggle end icon delegate (reached by no job): the edit text `f`
// and q() to refresh the icon.
package z2;

import android.widget.EditText;

public class u_2 {
    public EditText f;

    public void q() {
    }
}
