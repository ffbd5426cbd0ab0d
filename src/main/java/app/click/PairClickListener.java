/*
 * Click handler for the scanned-device detail screen. Kind 0 acts as a back button, and any other
 * kind starts pairing with the screen's device. It first checks the device's bond state. A bonded
 * device only hides the action button, and a bonding device also shows "Pairing". Otherwise a
 * confirmation dialog opens: its cancel button closes the dialog through DialogDismissListener,
 * and its confirm button hands the activity and the dialog to ScanButtonClickListener with kind 2.
 */
package app.click;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.ScanDevicesDetails;

public final class PairClickListener implements View.OnClickListener {
    // 0: go back, otherwise: ask to pair
    public final int kind;
    public final ScanDevicesDetails activity;

    public PairClickListener(ScanDevicesDetails scanDevicesDetails, int kind) {
        this.kind = kind;
        this.activity = scanDevicesDetails;
    }

    @Override
    public final void onClick(View view) {
        ScanDevicesDetails scanDevicesDetails = this.activity;
        switch (this.kind) {
            case 0:
                scanDevicesDetails.onBackPressed();
                return;
            default:
                // The dialog is created before the bond check, though only the not-bonded branch
                // uses it.
                Dialog dialog = new Dialog(scanDevicesDetails);
                // 12: bonded, 11: bonding
                if (scanDevicesDetails.device.getBondState() == 12) {
                    scanDevicesDetails.actionButton.setVisibility(View.INVISIBLE);
                    return;
                } else if (scanDevicesDetails.device.getBondState() == 11) {
                    scanDevicesDetails.actionButton.setVisibility(View.INVISIBLE);
                    scanDevicesDetails.statusText.setText("Pairing");
                    return;
                } else {
                    // Feature 1 removes the title bar, as in the unpair dialog.
                    dialog.requestWindowFeature(1);
                    // The dialog is not cancelable, so back and outside taps leave it open and the
                    // user has to use one of its buttons.
                    dialog.setCancelable(false);
                    dialog.setContentView(2131558450);
                    // A transparent background lets the custom layout's own shape show instead of
                    // the default window frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ((TextView) dialog.findViewById(2131362444)).setText("Pairing Request");
                    ((TextView) dialog.findViewById(2131362389)).setText("Pair with " + scanDevicesDetails.device.getName() + "?");
                    ((Button) dialog.findViewById(2131361901)).setOnClickListener(new DialogDismissListener(dialog, 3));
                    ((Button) dialog.findViewById(2131361910)).setOnClickListener(new ScanButtonClickListener(scanDevicesDetails, dialog, 2));
                    dialog.show();
                    return;
                }
        }
    }
}
