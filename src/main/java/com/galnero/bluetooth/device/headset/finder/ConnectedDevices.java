/*
 * Lists the bonded Bluetooth devices of the default adapter. onCreate leaves the screen when the
 * adapter is missing or switched off. Otherwise, for each bonded device it picks a display name,
 * an address and an icon id taken from the hex form of its Bluetooth class, and appends them to
 * four parallel lists at the same index. populateList turns the names and addresses into arrays
 * for a DeviceListAdapter, and a DeviceItemClickListener is then attached to the rows. The static
 * callSuperOnBackPressed lets code outside the class reach the base class's default back handling.
 */
package com.galnero.bluetooth.device.headset.finder;

import ads2.BaseAdActivity;

import app.click.ActivityClickListener;
import app.click.DeviceItemClickListener;
import app.click.DeviceListAdapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint("MissingPermission")
public class ConnectedDevices extends BaseAdActivity {
    /**
     * Read once when the activity object is built. It is null on hardware without Bluetooth, and
     * onCreate checks for that before any use.
     */
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * deviceName and deviceAddress are scratch values that each loop pass overwrites, so after the
     * loop they hold the last device's values.
     */
    public String deviceName;
    public String deviceAddress;
    /**
     * devices, deviceNames, deviceAddresses and deviceIcons stay index-aligned: each loop pass
     * adds one entry to every one of them, so position i in each list describes the same device.
     */
    public ArrayList devices;
    public Integer iconResId = 0;
    public final ArrayList deviceNames = new ArrayList();
    public final ArrayList deviceAddresses = new ArrayList();
    public final ArrayList deviceIcons = new ArrayList();
    public TextView emptyView;
    public ListView deviceList;
    /**
     * Becomes true after the first populateList call, so any later call builds the arrays but
     * leaves the list's adapter in place.
     */
    public boolean adapterReady = false;

    // Runs the default back handling of the base activity
    public static void callSuperOnBackPressed(ConnectedDevices activity) {
        // superOnBackPressed is private, so this static bridge is the way for other classes to run
        // the base back handling.
        activity.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558431);

        devices = new ArrayList();
        emptyView = findViewById(2131362368);
        deviceList = findViewById(2131362115);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 2));

        try {
            // finish() followed by return skips the rest of onCreate, so no rows or row listener
            // are set up.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Toast.makeText(getApplicationContext(), "Bluetooth is not supported or disabled.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // A null or empty bonded set loads nothing: no ad request, no rows and no click
            // listener.
            if (pairedDevices != null && pairedDevices.size() > 0) {
                MaterialCardView card = findViewById(2131362179);
                loadNativeAd(card, 2, 18);
                for (BluetoothDevice device : pairedDevices) {
                    // getAlias exists only from API 30. An empty or null alias falls back to
                    // getName, which can itself be null.
                    if (Build.VERSION.SDK_INT >= 30 && device.getAlias() != null && !device.getAlias().equals("")) {
                        deviceName = device.getAlias();
                    } else {
                        deviceName = device.getName();
                    }
                    deviceAddress = device.getAddress();
                    // Choose an icon from the last digits of the device class
                    String deviceClass = device.getBluetoothClass().toString();
                    // BluetoothClass.toString gives the class value in hex, so each test looks at
                    // its low four hex digits. The first match wins and an unmatched class gets
                    // the last icon; for example, a class ending in 0404 gets the same icon as one
                    // ending in 0204.
                    if (deviceClass.endsWith("010c")) {
                        iconResId = 2131230932;
                    } else if (deviceClass.endsWith("020c")) {
                        iconResId = 2131230946;
                    } else if (deviceClass.endsWith("0204") || deviceClass.endsWith("0404")) {
                        iconResId = 2131230929;
                    } else if (deviceClass.endsWith("030c")) {
                        iconResId = 2131230941;
                    } else if (deviceClass.endsWith("0408")) {
                        iconResId = 2131230903;
                    } else if (deviceClass.endsWith("0104")) {
                        iconResId = 2131230920;
                    } else {
                        iconResId = 2131230905;
                    }
                    devices.add(device);
                    deviceNames.add(deviceName);
                    deviceAddresses.add(deviceAddress);
                    deviceIcons.add(iconResId);
                }
                // Runs only after the whole loop finishes, so an exception part way through means
                // no rows are shown.
                populateList();

                deviceList.setOnItemClickListener(new DeviceItemClickListener(this, 1));
            }
        } catch (Exception e) {
            // Any exception in the lookup or loop is logged, and the activity stays open with
            // whatever the layout shows.
            Log.e("ERROR", "onCreate: ", e);
        }
    }

    public final void populateList() {
        int length = deviceNames.size();
        // With no names, the empty view keeps the visibility set in the layout.
        if (length > 0) {
            emptyView.setVisibility(View.GONE);
        }
        // The target array is created with exactly the list's size, so toArray fills that array
        // instead of allocating a new one.
        String[] names = (String[]) deviceNames.toArray(new String[length]);
        String[] addresses = (String[]) deviceAddresses.toArray(new String[length]);
        Integer[] icons = (Integer[]) deviceIcons.toArray(new Integer[length]);
        if (!adapterReady) {
            DeviceListAdapter adapter = new DeviceListAdapter(this, names, addresses);
            deviceList.setAdapter(adapter);
        }
        adapterReady = true;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
