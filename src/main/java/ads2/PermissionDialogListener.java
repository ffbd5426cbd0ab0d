package ads2;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

// --- Permission Dialog Listener ---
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
                int i = MainActivity.STATE_UNSET;
                // The dialog is dismissed first. 855 tags this Bluetooth request, and the location
                // branch uses 655, so results for the two groups can be told apart.
                this.dialog.dismiss();

                // 1. Bluetooth Permissions Manually
                ActivityCompat.requestPermissions(this.activity, new String[]{
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                        },
                        855);
                return;
            }
            // Every action other than 0 takes this branch, so a new kind of action needs its own
            // case.
            default: {// Location

                int i1 = MainActivity.STATE_UNSET;
                this.dialog.dismiss();

                // 2. Location Permissions Manually
                  ActivityCompat.requestPermissions(this.activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, 655);
                return;
            }
        }
    }
}
