// Stand-in for AppCompat's AlertDialog: a plain Dialog with the given theme. Its Builder holds the
// params `P` (custom view in mView); create() builds the dialog with the builder's theme.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

public class AlertDialog extends Dialog {
    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Builder {
        public final AlertController.AlertParams P;
        private final int theme;

        public Builder(Context context, int themeResId) {
            this.P = new AlertController.AlertParams(context);
            this.theme = themeResId;
        }

        public final AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext, theme);
            dialog.setContentView(P.mView);
            return dialog;
        }
    }
}
