// Stand-in for AppCompat's AlertDialog builder: params `n` (custom view in `i`), a() builds the
// dialog with the builder's theme.
package K;

import android.content.Context;

import f.b_2;
import f.f_2;

public final class h {
    public final b_2 n;
    private final int theme;

    public h(Context context, int themeResId) {
        this.n = new b_2(context);
        this.theme = themeResId;
    }

    public final f_2 a() {
        f_2 dialog = new f_2(n.a, theme);
        dialog.setContentView(n.i);
        return dialog;
    }
}
