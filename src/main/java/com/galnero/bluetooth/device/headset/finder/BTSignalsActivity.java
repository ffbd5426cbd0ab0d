package com.galnero.bluetooth.device.headset.finder;

import tasks.AdRetryTask;

import constraints.trackers.TrackerBroadcastReceiver;

import app.click.ActivityClickListener;
import app.click.DeviceItemClickListener;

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


/**
 * Lists nearby devices with their signal strength. Like FindDistance it needs Bluetooth on and the
 * GPS provider enabled; the receiver fills the lists and the list view.
 */
@SuppressLint("MissingPermission")
public class BTSignalsActivity extends BaseAdActivity {
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Scratch fields the receiver writes for each broadcast: name, address, percent and the
     * signal-level icon.
     */
    public String currentStatus;
    public String statusText;
    public int selectedIndex;
    public int signalStrength;
    /**
     * Appended together by the receiver, so index i in each describes the same device.
     */
    public final ArrayList foundDevices = new ArrayList();
    public final ArrayList deviceNames = new ArrayList();
    public final ArrayList deviceAddresses = new ArrayList();
    public final ArrayList deviceTypes = new ArrayList();
    public final ArrayList deviceRssis = new ArrayList();
    public ListView deviceList;
    public TextView emptyView;
    public ProgressBar progressBar;
    /**
     * Set by the receiver when a device is listed, so it means something was found.
     */
    public boolean scanCancelled = false;
    public final TrackerBroadcastReceiver foundReceiver = new TrackerBroadcastReceiver(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_signals);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        ConstraintLayout constraintLayout = findViewById(R.id.mainLayoutSignals);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        ConstraintLayout nativeAdHolderContainer = findViewById(R.id.nativeAdhoder);
        RelativeLayout adViewContainer = findViewById(R.id.adView);
        MaterialCardView card = findViewById(R.id.native_card);
        String which_Ad = remoteConfig.getString("type_ad_format");
        if (which_Ad.equals("format_native")) {
            constraintSet.connect(nativeAdHolderContainer.getId(), ConstraintSet.TOP, card.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(constraintLayout);
            adViewContainer.setVisibility(View.GONE);
            loadNativeAd(card, 2, 20);
        } else if (which_Ad.equals("format_banner")) {
            constraintSet.connect(nativeAdHolderContainer.getId(), ConstraintSet.TOP, adViewContainer.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(constraintLayout);
            card.setVisibility(View.GONE);
            loadBannerAd(adViewContainer, isAdEnable(20), remoteConfig.getString("type_banner"));
        }

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        deviceList = (ListView) findViewById(R.id.signals_list);
        emptyView = (TextView) findViewById(R.id.signals_empty);
        emptyView.setVisibility(View.INVISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            scanCancelled = false;
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            registerReceiver(foundReceiver, filter);
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();

            // Ends the scan 15000 ms (15 s) after discovery starts.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new AdRetryTask(this, 0), 15000);

            deviceList.setOnItemClickListener(new DeviceItemClickListener(this, 0));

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
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        unregisterIfRegistered(foundReceiver);
    }

}
