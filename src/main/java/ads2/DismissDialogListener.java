/*
 * Click listener that dismisses the dialog it was given. Every branch of the action switch does
 * the same thing, so any action value, including ones other than 0 and 1, just dismisses the
 * dialog.
 */
package ads2;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int action;

    public DismissDialogListener(AlertDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                this.dialog.dismiss();
                break;
            }
            case 1: {
                this.dialog.dismiss();
                break;
            }
            default: {
                this.dialog.dismiss();
                break;
            }
        }
    }
}
