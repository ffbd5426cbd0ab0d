/*
 * Click handler with three roles chosen by kind. Kind 0 cancels a dialog and closes the whole
 * task. Kind 1 starts or stops Bluetooth discovery on the scan screen, and falls back to
 * MainActivity when Bluetooth or GPS is off. Any other kind is used on the device details screen:
 * it shows a non-cancelable dialog, posts a delayed task, asks the device to pair, and registers
 * for pairing and bond-state broadcasts.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galnero.bluetooth.device.headset.finder.ScanDevices;
import com.galnero.bluetooth.device.headset.finder.ScanDevicesDetails;
import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

import ads2.BaseAdActivity;

public final class ScanButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    /**
     * For kind 0 and the details branch, a Dialog to cancel. For kind 1, the LocationManager used
     * to check GPS.
     */
    public final Object payload;

    public ScanButtonClickListener(Dialog dialog, Activity activity) {
        this.kind = 0;
        this.payload = dialog;
        this.activity = activity;
    }

    public ScanButtonClickListener(BaseAdActivity baseAdActivity, Object object, int n) {
        this.kind = n;
        this.activity = baseAdActivity;
        this.payload = object;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.payload;
        Activity activity = this.activity;
        switch (this.kind) {
            case 1: {
                ScanDevices scanDevices = (ScanDevices) activity;
                // foundCount is reset on every press, including presses that stop a scan or are
                // refused.
                scanDevices.foundCount = 0;
                if (scanDevices.bluetoothAdapter.isEnabled() && ((LocationManager) object).isProviderEnabled("gps")) {
                    if (scanDevices.bluetoothAdapter.isDiscovering()) {
                        scanDevices.stopScan();
                        scanDevices.scanButton.setText("Start");
                        return;
                    }
                    if (!scanDevices.bluetoothAdapter.isDiscovering()) {
                        PairedDeviceAdapter pairedDeviceAdapter = (PairedDeviceAdapter) scanDevices.deviceList.getAdapter();
                        scanDevices.listAdapter = pairedDeviceAdapter;
                        // The five parallel row lists are cleared together so their indexes stay
                        // aligned for the next scan.
                        if (pairedDeviceAdapter != null && !pairedDeviceAdapter.isEmpty() || !scanDevices.bluetoothAdapter.isDiscovering()) {
                            scanDevices.deviceNames.clear();
                            scanDevices.deviceAddresses.clear();
                            scanDevices.signalPercents.clear();
                            scanDevices.typeIcons.clear();
                            scanDevices.pairedStatuses.clear();
                        }
                        // The adapter is detached and scannedDevices and devices are emptied
                        // before startScan. This keeps positions in the row tap handler matching
                        // the rows that are shown.
                        scanDevices.deviceList.setAdapter(null);
                        scanDevices.listAdapter = null;
                        scanDevices.scannedDevices.clear();
                        scanDevices.devices.clear();
                        scanDevices.startScan();
                        return;
                    }
                } else {
                    scanDevices.startActivity(new Intent(scanDevices.getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    scanDevices.finish();
                }
                return;
            }
            case 0: {
                ((Dialog) object).cancel();
                activity.finishAndRemoveTask();
                return;
            }
        }
        ScanDevicesDetails details = (ScanDevicesDetails) activity;
        Dialog dialog = new Dialog(details);
        details.dialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE. ColorDrawable(0) makes the window background
        // transparent, so only the inflated layout shows.
        dialog.requestWindowFeature(1);
        details.dialog.setCancelable(false);
        details.dialog.setContentView(2131558451);
        details.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        details.dialog.show();
        // Runs on the main looper 10000 ms later with this listener as its argument, whether or
        // not pairing succeeds.
        new Handler(Looper.getMainLooper()).postDelayed(new tasks.AdRetryTask(this, 14), 10000L);
        BluetoothDevice device = details.device;
        try {
            // createBond is called by reflection. If it or registration fails, the error is logged
            // and the bond receivers may not be registered.
            Class.forName("android.bluetooth.BluetoothDevice").getMethod("createBond", null).invoke(device, null);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
            filter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
            // backClickListener is passed as the receiver for both actions, so it must be a
            // BroadcastReceiver.
            details.registerReceiver(details.backClickListener, filter);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        ((Dialog) object).cancel();
    }
}
