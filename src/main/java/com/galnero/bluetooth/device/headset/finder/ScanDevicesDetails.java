package com.galnero.bluetooth.device.headset.finder;

import constraints.trackers.TrackerBroadcastReceiver;

import app.click.PairClickListener;

import ads2.BaseAdActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows one scanned device from the intent extras "device", "ispaired" and "dtype", and offers to
 * pair it.
 */
@SuppressLint("MissingPermission")
public class ScanDevicesDetails extends BaseAdActivity {
    public BluetoothDevice device;
    // the pairing progress dialog, set when pairing starts
    public Dialog dialog;
    public Button actionButton;
    public TextView statusText;
    public ImageView iconView;
    /**
     * Follows the pairing request and bond changes. Registered once createBond has been called.
     */
    public final TrackerBroadcastReceiver backClickListener = new TrackerBroadcastReceiver(this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_devices_details);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new PairClickListener(this, 0));

        // The starting intent must carry these extras.
        Bundle bundle = getIntent().getExtras();
        device = bundle.getParcelable("device");
        String pairedStatus = bundle.getString("ispaired");
        String deviceType = bundle.getString("dtype");

        TextView nameView = (TextView) findViewById(R.id.scan_details_name);
        TextView addressView = (TextView) findViewById(R.id.scan_details_address);
        TextView typeView = (TextView) findViewById(R.id.scan_details_type);
        statusText = (TextView) findViewById(R.id.scan_details_status);
        iconView = (ImageView) findViewById(R.id.scan_details_icon);
        actionButton = (Button) findViewById(R.id.scan_details_pair);
        actionButton.setOnClickListener(new PairClickListener(this, 1));

        // A null or empty alias falls back to getName, which may also be null.
        if (Build.VERSION.SDK_INT < 30 || device.getAlias() == null || device.getAlias().equals("")) {
            nameView.setText(device.getName());
        } else {
            nameView.setText(device.getAlias());
        }
        addressView.setText(device.getAddress());
        typeView.setText(deviceType);
        statusText.setText(pairedStatus);
        if ("Paired".equals(pairedStatus)) {
            iconView.setImageResource(2131230941);
        } else {
            iconView.setImageResource(2131230942);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Registered only once pairing was started.
        unregisterIfRegistered(backClickListener);
    }

    @Override
    public final void onBackPressed() {
        // Back goes through showInterstitialOrProceed instead of the default handling, and
        // finishActivity is set before that call.
        finishActivity = true;
        showInterstitialOrProceed(12);
    }
}
