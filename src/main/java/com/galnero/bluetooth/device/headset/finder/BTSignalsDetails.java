/*
 * onCreate reads the extras, fills the name, address, type and status views, registers
 * deviceReceiver for ACTION_FOUND and then posts updateRunnable, so device and distanceText are
 * set before any broadcast or restarted discovery arrives. The handler, receiver and adapter are
 * shared between onCreate and onDestroy, which cancels a running discovery and unregisters the
 * receiver. Back sets finishActivity and hands placement 12 to showInterstitialOrProceed.
 */
package com.galnero.bluetooth.device.headset.finder;

import tasks.AdRetryTask;

import constraints.trackers.TrackerBroadcastReceiver;

import app.click.ActivityClickListener;

import ads2.BaseAdActivity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * Shows one device from the intent extras "device", "dstatus" and "devtype", and its signal
 * strength from each ACTION_FOUND broadcast for that device.
 */
@SuppressLint("MissingPermission")
public class BTSignalsDetails extends BaseAdActivity {
    public TextView distanceText;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice device;
    /**
     * Bound to the main looper, so updateRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Restarts discovery so the device is reported again with a new reading.
     */
    public final Runnable updateRunnable = new AdRetryTask(this, 1);

    public final TrackerBroadcastReceiver deviceReceiver = new TrackerBroadcastReceiver(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_signals_details);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 1));
        MaterialCardView card = findViewById(R.id.details_native_card);
        // Placement 21 maps to the native_signal_details key in AdPlacement.
        loadNativeAd(card, 3, 21);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry these extras; bundle and device are used with no null
        // check.
        device = bundle.getParcelable("device");
        String deviceStatus = bundle.getString("dstatus");
        String deviceType = bundle.getString("devtype");
        TextView typeView = (TextView) findViewById(R.id.signals_type);
        TextView statusView = (TextView) findViewById(R.id.signals_status);
        TextView nameView = (TextView) findViewById(R.id.signals_name);
        TextView addressView = (TextView) findViewById(R.id.signals_address);
        distanceText = (TextView) findViewById(R.id.signals_strength);

        // getAlias is read only from API 30; below that, or when the alias is null or empty, the
        // system name is shown.
        if (Build.VERSION.SDK_INT < 30 || device.getAlias() == null || device.getAlias().equals("")) {
            nameView.setText(device.getName());
        } else {
            nameView.setText(device.getAlias());
        }
        addressView.setText(device.getAddress());
        typeView.setText(deviceType);
        statusView.setText(deviceStatus);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        registerReceiver(deviceReceiver, filter);

        // post, not postDelayed, so the first discovery restart happens at once.
        handler.post(updateRunnable);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Discovery restarted by updateRunnable may still be running when the screen closes.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        unregisterIfRegistered(deviceReceiver);
    }

    @Override
    public final void onBackPressed() {
        finishActivity = true;
        // 12 is the interstitial_back placement.
        showInterstitialOrProceed(12);
    }
}
