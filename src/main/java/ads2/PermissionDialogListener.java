/*
 * Click listener for a permission prompt dialog: it dismisses the dialog, then asks the activity
 * for runtime permissions. action 0 requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT with request
 * code 855. Any other value requests fine and coarse location with request code 655. The activity
 * tells the two results apart in its permission result callback by these codes.
 */
package ads2;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

public final class PermissionDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int action; // 0: Bluetooth, otherwise: Location

    public PermissionDialogListener(MainActivity activity, AlertDialog dialog, int action) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The dialog is dismissed before the system permission prompt appears, so the two
                // never overlap.
                this.dialog.dismiss();

                // Bluetooth permissions
                ActivityCompat.requestPermissions(this.activity, new String[]{
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                        },
                        855);
                return;
            }
            default: {// Location
                this.dialog.dismiss();

                // Location permissions
                  ActivityCompat.requestPermissions(this.activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, 655);
                return;
            }
        }
    }
}
