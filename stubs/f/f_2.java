// Stand-in for AppCompat's AlertDialog: a plain Dialog with the given theme.
package f;

import android.app.Dialog;
import android.content.Context;

public class f_2 extends Dialog {
    public f_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
