/*
 * Shows one device taken from the intent extras "device", "dstatus" and "devtype", with its name,
 * address, type and status. onCreate registers deviceReceiver for ACTION_FOUND and posts an
 * AdRetryTask built with this activity to a main-looper handler right away. The action button
 * starts hidden but has a MultiActionClickListener attached. onDestroy cancels any discovery and
 * unregisters the receiver, and back goes through the base class's interstitial step.
 */
package com.galnero.bluetooth.device.headset.finder;

import tasks.AdRetryTask;

import constraints.trackers.TrackerBroadcastReceiver;

import app.click.ActivityClickListener;
import app.click.MultiActionClickListener;

import ads2.BaseAdActivity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

@SuppressLint("MissingPermission")
public class FindDistancedetails extends BaseAdActivity {
    public TextView typeView;
    public TextView statusView;
    public TextView nameView;
    public TextView addressView;
    public TextView distanceView;
    public Button actionButton;
    /**
     * distance and signalLevel are never assigned in this class, so they keep their default of 0
     * here.
     */
    public double distance;
    public int signalLevel;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice device;
    /**
     * Bound to the main looper, so anything posted to it, such as updateTask, runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdRetryTask updateTask;

    public final TrackerBroadcastReceiver deviceReceiver = new TrackerBroadcastReceiver(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558433);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 5));
        MaterialCardView card = findViewById(2131362178);
        loadNativeAd(card, 3, 23);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
        // The extras bundle and the "device" parcelable are dereferenced below, so the launching
        // intent must supply them.
        device = bundle.getParcelable("device");
        String deviceStatus = bundle.getString("dstatus");
        String deviceType = bundle.getString("devtype");
        typeView = (TextView) findViewById(2131362398);
        statusView = (TextView) findViewById(2131362394);
        actionButton = (Button) findViewById(R.id.actionButton);
        // Starts hidden. Its listener is attached anyway, so it responds to taps once something
        // makes it visible.
        actionButton.setVisibility(View.INVISIBLE);
        actionButton.setOnClickListener(new MultiActionClickListener(this, 1));

        nameView = (TextView) findViewById(2131362381);
        addressView = (TextView) findViewById(2131362378);
        distanceView = (TextView) findViewById(R.id.device_distance);

        // Below API 30, or when the alias is null or empty, the name comes from getName.
        if (Build.VERSION.SDK_INT < 30 || device.getAlias() == null || device.getAlias().equals("")) {
            nameView.setText(device.getName());
        } else {
            nameView.setText(device.getAlias());

        }
        addressView.setText(device.getAddress());
        typeView.setText(deviceType);
        statusView.setText(deviceStatus);

        IntentFilter filter = new IntentFilter();
        // Only ACTION_FOUND is listened for here.
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registered on every create. onDestroy unregisters it only if it is registered.
        registerReceiver(deviceReceiver, filter);

        updateTask = new AdRetryTask(this, 13);
        // post queues the task on the main looper, so it runs after onCreate returns rather than
        // inside it.
        handler.post(updateTask);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels any discovery still running on the shared adapter when this screen is destroyed.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        unregisterIfRegistered(deviceReceiver);
    }

    @Override
    public final void onBackPressed() {
        finishActivity = true;
        // Back goes through showInterstitialOrProceed instead of the default handling, and
        // finishActivity is set before that call.
        showInterstitialOrProceed(12);
    }
}
