/*
 * Scans for nearby Bluetooth devices. onCreate uses a remote config value to choose between a
 * native ad and a banner, and rearranges the layout to suit. It binds a DeviceListAdapter built
 * from the three parallel lists of names, addresses and icons. When Bluetooth is on and the GPS
 * provider is enabled, it registers foundReceiver, restarts discovery, attaches a row listener and
 * posts an AdRetryTask due 15 seconds later. onRestart registers the receiver again once, and
 * onDestroy stops any discovery and unregisters it.
 */
package com.galnero.bluetooth.device.headset.finder;

import tasks.AdRetryTask;

import constraints.trackers.TrackerBroadcastReceiver;

import app.click.ActivityClickListener;
import app.click.DeviceItemClickListener;
import app.click.DeviceListAdapter;

import ads2.BaseAdActivity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;


@SuppressLint("MissingPermission")
public class FindDistance extends BaseAdActivity {
    public BluetoothAdapter bluetoothAdapter;
    public String deviceName;
    public String deviceAddress;
    public ArrayList devices;
    public Integer iconResId = 0;
    /**
     * deviceNames, deviceAddresses and deviceIcons are the lists handed to the adapter in
     * onCreate; nothing in this class adds to them.
     */
    public final ArrayList deviceNames = new ArrayList();
    public final ArrayList deviceAddresses = new ArrayList();
    public final ArrayList deviceIcons = new ArrayList();
    public TextView emptyView;
    public ListView deviceList;
    public DeviceListAdapter adapter;
    public ProgressBar progressBar;
    public boolean scanning = false;
    /**
     * Built with this activity when the object is created, so the same instance is registered in
     * onCreate, re-registered in onRestart and unregistered in onDestroy.
     */
    public final TrackerBroadcastReceiver foundReceiver = new TrackerBroadcastReceiver(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 4));
        ConstraintLayout constraintLayout = findViewById(R.id.mainLayoutFindDistance);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        ConstraintLayout nativeAdHolderContainer = findViewById(R.id.nativeAdhoder);
        RelativeLayout adViewContainer = findViewById(R.id.adView);
        MaterialCardView card = findViewById(2131362179);
        String which_Ad = remoteConfig.getString("type_ad_format");
        // remoteConfig must return non-null here. Any value other than these two formats loads no ad
        // and hides neither container.
        if (which_Ad.equals("format_native")) {
// Hide AdView
            constraintSet.connect(nativeAdHolderContainer.getId(), ConstraintSet.TOP, card.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(constraintLayout);
            adViewContainer.setVisibility(View.GONE);
            loadNativeAd(card, 2, 22);
        } else if (which_Ad.equals("format_banner")) {
// Hide Native Ad
            constraintSet.connect(nativeAdHolderContainer.getId(), ConstraintSet.TOP, adViewContainer.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(constraintLayout);
            card.setVisibility(View.GONE);
            loadBannerAd(adViewContainer, isAdEnable(22), remoteConfig.getString("type_banner"));
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Needed only for the GPS provider check that gates scanning below.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        devices = new ArrayList();
        deviceList = (ListView) findViewById(2131362113);
        emptyView = (TextView) findViewById(2131362367);
        // INVISIBLE rather than GONE keeps the empty view's space in the layout.
        emptyView.setVisibility(View.INVISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Created once, before any scan, and kept in a field.
        adapter = new DeviceListAdapter(this, deviceNames, deviceAddresses, deviceIcons);
        deviceList.setAdapter(adapter);

        // All three conditions must hold. Otherwise nothing is registered or started, and the
        // unregister in onDestroy leaves an unregistered receiver alone.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Set to false again right before discovery begins.
            scanning = false;
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.EXTRA_RSSI);
            registerReceiver(foundReceiver, filter);
            // Any discovery already running is cancelled first, so startDiscovery begins a fresh
            // scan.
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();

            Handler mHandler = new Handler();
            // The Handler is tied to the thread running onCreate, and the task runs once, 15000 ms
            // (15 s) after this call.
            mHandler.postDelayed(new AdRetryTask(this, 4), 15000);

            // Rows become clickable only when the scan was started.
            deviceList.setOnItemClickListener(new DeviceItemClickListener(this, 2));

        } else {
            Toast.makeText(getApplicationContext(), "Enable to find devices due to bluetooth or location is not enabled.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A row tap unregisters the receiver before the details open. Back on the list it is
        // registered again, once, so the next tap can unregister it.
        registerOnce(foundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Discovery belongs to the adapter, so it is cancelled whenever it is running, whichever
        // screen started it.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        unregisterIfRegistered(foundReceiver);
    }

}
