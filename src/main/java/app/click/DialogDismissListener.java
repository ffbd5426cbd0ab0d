/*
 * Dismisses the held dialog when clicked. Every kind value, matched or not, runs the same dismiss
 * call, so kind does not change the behaviour.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be non-null, because onClick calls dismiss without a check.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int n) {
        this.kind = n;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
            case 0: 
        }
        this.dialog.dismiss();
    }
}
