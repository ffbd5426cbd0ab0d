/*
 * Handles a tap on a device row in one of four list screens, chosen by kind. The tapped
 * BluetoothDevice is read by position, its Bluetooth class string is mapped to a type label by its
 * last four characters, and an Intent for the matching details screen is built with the device and
 * labels as extras. No branch starts that Intent itself: each one stores it in the owner's
 * nextIntent and calls showInterstitialOrProceed(11). The three branches that scan first stop
 * discovery and unregister their discovery receiver before the handoff.
 */
package app.click;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galnero.bluetooth.device.headset.finder.BTSignalsActivity;
import com.galnero.bluetooth.device.headset.finder.BTSignalsDetails;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevicesDetails;
import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.FindDistancedetails;
import com.galnero.bluetooth.device.headset.finder.ScanDevices;
import com.galnero.bluetooth.device.headset.finder.ScanDevicesDetails;

import java.util.Set;

import ads2.BaseAdActivity;

public final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 means BTSignalsActivity, 1 means ConnectedDevices, 2 means FindDistance, and any other
     * value means ScanDevices. The owner must be of that type or the cast throws.
     */
    public final int kind;
    public final BaseAdActivity owner;

    public DeviceItemClickListener(BaseAdActivity baseAdActivity, int kind) {
        this.kind = kind;
        this.owner = baseAdActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BaseAdActivity owner = this.owner;
        switch (this.kind) {
            default: {
                ScanDevices scanDevices = (ScanDevices) owner;
                // The bonded set is read before stopScan and is used further down to label the row
                // Paired or Not Paired.
                Set<BluetoothDevice> bondedDevices = scanDevices.bluetoothAdapter.getBondedDevices();
                scanDevices.stopScan();
                // position must be valid in both devices and scannedDevices. Both lists must
                // hold the same device at each index.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) scanDevices.devices.get(position);
                String deviceClass = bluetoothDevice.getBluetoothClass().toString();
                // Only the class string's ending is checked. For example, a string ending in 020c
                // gives Smart Phone with its icon id. This branch has no 0104 Desktop case, so
                // such devices get the fallback label.
                if (deviceClass.endsWith("010c")) {
                    scanDevices.deviceType = "Laptop";
                    scanDevices.typeIcon = 2131230906;
                } else if (deviceClass.endsWith("020c")) {
                    scanDevices.deviceType = "Smart Phone";
                    scanDevices.typeIcon = 2131230907;
                } else if (deviceClass.endsWith("030c")) {
                    scanDevices.deviceType = "User";
                    scanDevices.typeIcon = 2131230908;
                } else if (deviceClass.endsWith("0404")) {
                    scanDevices.deviceType = "Car Kit";
                    scanDevices.typeIcon = 2131230902;
                } else {
                    scanDevices.deviceType = "Unkwown";
                    scanDevices.typeIcon = 2131230904;
                }
                // The address at the same position in scannedDevices is compared with every bonded
                // address. The loop never breaks, so it always walks the whole set.
                boolean paired = false;
                for (BluetoothDevice bondedDevice : bondedDevices) {
                    if (scanDevices.scannedDevices.get(position).equals(bondedDevice.getAddress())) {
                        paired = true;
                    }
                }
                // If a ScanDevicesDetails instance is already in the task, CLEAR_TOP brings it
                // forward and closes the activities above it.
                Intent intent = new Intent(scanDevices.getApplicationContext(), ScanDevicesDetails.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("device", bluetoothDevice);
                if (paired) {
                    intent.putExtra("ispaired", "Paired");
                } else {
                    // The embedded newline splits the label across two lines.
                    intent.putExtra("ispaired", "Not\nPaired");
                }
                intent.putExtra("dtype", scanDevices.deviceType);
                // No try surrounds this call, and unregisterReceiver throws
                // IllegalArgumentException for a receiver that is not registered. So
                // deviceReceiver must be registered whenever a row can be tapped.
                scanDevices.unregisterReceiver(scanDevices.deviceReceiver);
                scanDevices.nextIntent = intent;
                scanDevices.showInterstitialOrProceed(11);
                return;
            }
            case 2: {
                FindDistance findDistance = (FindDistance) owner;
                Intent intent;
                // If reading the device or building the Intent throws, for example because
                // position is past the end of devices, the failure is logged and the tap is
                // dropped. Discovery and the receiver are then left as they were.
                try {
                    BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) findDistance.devices.get(position);
                    String deviceClass = bluetoothDevice.getBluetoothClass().toString();
                    // Uses the same suffix mapping as the scan branch plus 0104 for Desktop, with
                    // unkwown for anything else. For example, a string ending in 0404 gives Car
                    // Kit.
                    String deviceType = deviceClass.endsWith("010c") ? "Laptop" : (deviceClass.endsWith("020c") ? "Smart Phone" : (deviceClass.endsWith("030c") ? "User" : (deviceClass.endsWith("0404") ? "Car Kit" : (deviceClass.endsWith("0104") ? "Desktop" : "unkwown"))));
                    intent = new Intent(findDistance.getApplicationContext(), FindDistancedetails.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("device", bluetoothDevice);
                    // The status is fixed to Paired, because this branch does no bond check.
                    intent.putExtra("dstatus", "Paired");
                    intent.putExtra("devtype", deviceType);
                    if (findDistance.bluetoothAdapter.isDiscovering()) {
                        findDistance.bluetoothAdapter.cancelDiscovery();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                BroadcastReceiver receiver = findDistance.foundReceiver;
                try {
                    // onRestart registers it again for the next tap. Any exception here is logged
                    // and the handoff is skipped.
                    findDistance.unregisterReceiver(receiver);
                    findDistance.nextIntent = intent;
                    findDistance.showInterstitialOrProceed(11);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
            case 1: {
                ConnectedDevices connectedDevices = (ConnectedDevices) owner;
                // Nothing in this branch catches a failure, so position must be a valid index into
                // devices.
                BluetoothDevice bluetoothDevice = (BluetoothDevice) connectedDevices.devices.get(position);
                String deviceClass = bluetoothDevice.getBluetoothClass().toString();
                String deviceType = deviceClass.endsWith("010c") ? "Laptop" : (deviceClass.endsWith("020c") ? "Smart Phone" : (deviceClass.endsWith("030c") ? "User" : (deviceClass.endsWith("0404") ? "Car Kit" : (deviceClass.endsWith("0104") ? "Desktop" : "unkwown"))));
                Intent intent = new Intent(connectedDevices.getApplicationContext(), ConnectedDevicesDetails.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("device", bluetoothDevice);
                intent.putExtra("dstatus", "Paired");
                intent.putExtra("devtype", deviceType);
                // No discovery is stopped and no receiver is unregistered here before the handoff.
                connectedDevices.nextIntent = intent;
                connectedDevices.showInterstitialOrProceed(11);
                return;
            }
            case 0: {
                BTSignalsActivity bTSignalsActivity = (BTSignalsActivity) owner;
                BluetoothAdapter bluetoothAdapter = bTSignalsActivity.bluetoothAdapter;
                Intent intent;
                try {
                    BluetoothAdapter.getDefaultAdapter();
                    // In this screen the row position indexes foundDevices.
                    BluetoothDevice bluetoothDevice = (BluetoothDevice) bTSignalsActivity.foundDevices.get(position);
                    String deviceClass = bluetoothDevice.getBluetoothClass().toString();
                    String deviceType = deviceClass.endsWith("010c") ? "Laptop" : (deviceClass.endsWith("020c") ? "Smart Phone" : (deviceClass.endsWith("030c") ? "User" : (deviceClass.endsWith("0404") ? "Car Kit" : (deviceClass.endsWith("0104") ? "Desktop" : "unkwown"))));
                    intent = new Intent(bTSignalsActivity.getApplicationContext(), BTSignalsDetails.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("device", bluetoothDevice);
                    intent.putExtra("dstatus", "Paired");
                    intent.putExtra("devtype", deviceType);
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                BroadcastReceiver receiver = bTSignalsActivity.foundReceiver;
                // As in the FindDistance branch, if unregistering throws, the error is logged and
                // the Intent is never handed off.
                try {
                    bTSignalsActivity.unregisterReceiver(receiver);
                    bTSignalsActivity.nextIntent = intent;
                    bTSignalsActivity.showInterstitialOrProceed(11);
                    return;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            }
        }
    }
}
