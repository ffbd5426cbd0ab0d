/*
 * Lists the default adapter's bonded devices in the same way as ConnectedDevices: alias-or-name,
 * address and an icon from the class's hex tail go into index-aligned lists. Unlike
 * ConnectedDevices, populateList here passes the icons to the DeviceListAdapter and looks up the
 * ListView by id, and no row click listener is attached. Back goes through the base class's
 * interstitial step instead of the default handling.
 */
package com.galnero.bluetooth.device.headset.finder;

import app.click.ActivityClickListener;
import app.click.DeviceListAdapter;

import ads2.BaseAdActivity;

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
public class IdentifiedDevices extends BaseAdActivity {
    /**
     * deviceName and deviceAddress are scratch values that each loop pass overwrites.
     */
    public String deviceName;
    public String deviceAddress;
    public ArrayList devices;
    public Integer iconResId = 0;
    /**
     * These three lists and devices each get one entry per bonded device, so the same index
     * describes the same device in all of them.
     */
    public final ArrayList deviceNames = new ArrayList();
    public final ArrayList deviceAddresses = new ArrayList();
    public final ArrayList deviceIcons = new ArrayList();
    public TextView emptyView;
    /**
     * Set true after the first populateList call, so the adapter is set on the list at most once.
     */
    public boolean adapterReady = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558437);

        devices = new ArrayList();
        emptyView = (TextView) findViewById(2131362393);

        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 6));

        // A local lookup on each create; it is null on hardware without Bluetooth.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // A missing or disabled adapter shows a toast and finishes, and the return skips the
            // list setup.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Toast.makeText(getApplicationContext(), "Bluetooth is not supported.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // A null or empty bonded set loads no ad and no rows.
            if (pairedDevices != null && pairedDevices.size() > 0) {
                MaterialCardView card = findViewById(2131362179);
                loadNativeAd(card, 2, 17);
                for (BluetoothDevice device : pairedDevices) {
                    // getAlias exists only from API 30, and an empty or null alias falls back to
                    // getName.
                    if (Build.VERSION.SDK_INT >= 30 && device.getAlias() != null && !device.getAlias().equals("")) {
                        deviceName = device.getAlias();
                    } else {
                        deviceName = device.getName();
                    }
                    deviceAddress = device.getAddress();
                    // Choose an icon from the last digits of the device class
                    String deviceClass = device.getBluetoothClass().toString();
                    // BluetoothClass.toString is the class value in hex, and the first matching
                    // tail wins. For example, a class ending in 030c gets 2131230941, the same
                    // resource the details screen uses for a "Paired" status.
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
                // Runs only after the loop completes, so an exception in any device's step leaves
                // no rows shown.
                populateList();
            }
        } catch (Exception e) {
            // Exceptions are logged, and the screen stays open with the layout's empty view.
            Log.e("ERROR", "onCreate: ", e);
        }
    }

    public final void populateList() {
        int length = deviceNames.size();
        // With no names, the empty view keeps the visibility set in the layout.
        if (length > 0) {
            emptyView.setVisibility(View.GONE);
        }
        String[] names = (String[]) deviceNames.toArray(new String[length]);
        String[] addresses = (String[]) deviceAddresses.toArray(new String[length]);
        Integer[] icons = (Integer[]) deviceIcons.toArray(new Integer[length]);
        if (!adapterReady) {
            // Unlike ConnectedDevices, the icon array goes to the adapter as well.
            DeviceListAdapter adapter = new DeviceListAdapter(this, names, addresses, icons);
            ((ListView) this.findViewById(R.id.identifiedDevices)).setAdapter(adapter);
        }
        adapterReady = true;
    }

    @Override
    public final void onBackPressed() {
        // Back goes through showInterstitialOrProceed instead of the default handling, and
        // finishActivity is set before that call.
        finishActivity = true;
        showInterstitialOrProceed(12);
    }
}
