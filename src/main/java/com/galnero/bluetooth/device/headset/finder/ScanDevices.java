package com.galnero.bluetooth.device.headset.finder;

import constraints.trackers.TrackerBroadcastReceiver;

import app.click.ActivityClickListener;
import app.click.DeviceItemClickListener;
import app.click.PairedDeviceAdapter;
import app.click.ScanButtonClickListener;
import app.click.ScanProgressTask;

import ads2.BaseAdActivity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

/**
 * Runs Bluetooth discovery and lists each found device once with its paired status. A scan
 * stops by itself after scanPeriod * 100 ms, or through the Start/Stop button.
 */
@SuppressLint("MissingPermission")
public class ScanDevices extends BaseAdActivity {
    /**
     * Posts the automatic stop. Bound to the main looper so the stop runs on the UI thread.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    public BluetoothAdapter bluetoothAdapter;
    public Button scanButton;
    public ProgressBar progressBar;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public int progress = 0;
    // ms between two progress ticks
    public int scanPeriod = 120;
    public ScanProgressTask stopScanTask;
    public TextView countText;
    public ListView deviceList;
    public PairedDeviceAdapter listAdapter;
    public TrackerBroadcastReceiver deviceReceiver;
    /**
     * Filled by the receiver at one index per device: the names, addresses, type icons, signal in
     * percent and paired statuses.
     */
    public final ArrayList<String> deviceNames = new ArrayList<>();
    public final ArrayList<String> deviceAddresses = new ArrayList<>();
    public final ArrayList<Integer> typeIcons = new ArrayList<>();
    public final ArrayList<Integer> signalPercents = new ArrayList<>();
    public final ArrayList<String> pairedStatuses = new ArrayList<>();
    // addresses of the listed devices, at the same index as devices
    public final ArrayList<String> scannedDevices = new ArrayList<>();
    public final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    public final ArrayList<String> deviceDescriptions = new ArrayList<>();
    // the type label of the last device handled
    public String deviceType;
    // the type icon of the last device handled
    public int typeIcon;
    // the paired status of the last device handled
    public String pairedStatus;
    // whether the last device handled is bonded
    public boolean isPaired = false;
    public int foundCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_devices);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 7));

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        scanButton = (Button) findViewById(R.id.scan_button);
        progressBar = (ProgressBar) findViewById(R.id.scan_progress);
        countText = (TextView) findViewById(R.id.scan_count);
        deviceList = (ListView) findViewById(2131361988);
        stopScanTask = new ScanProgressTask(this, 0);
        deviceReceiver = new TrackerBroadcastReceiver(this, 5);

        scanButton.setOnClickListener(new ScanButtonClickListener(this, locationManager, 1));
        deviceList.setOnItemClickListener(new DeviceItemClickListener(this, 3));

        // Main opens this screen only with Bluetooth and GPS on. Otherwise the button stays at
        // Start, and a press leads back to Main.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startScan();
        }
    }

    /**
     * Registers the receiver, starts discovery, the progress ticks and the automatic stop.
     */
    public final void startScan() {
        registerDeviceReceiver();
        bluetoothAdapter.startDiscovery();
        scanButton.setText("Stop");
        countText.setText("0 Devices Found");
        progress = 0;
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressHandler.postDelayed(new ScanProgressTask(this, 1), scanPeriod);
        uiHandler.postDelayed(stopScanTask, scanPeriod * 100L);
    }

    /**
     * Ends discovery and the ticks. The receiver stays registered so the list can still be
     * tapped; the row click unregisters it.
     */
    public final void stopScan() {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        uiHandler.removeCallbacks(stopScanTask);
        progressHandler.removeCallbacksAndMessages(null);
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void registerDeviceReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        registerOnce(deviceReceiver, filter);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A row click unregisters the receiver before the details open. Back on the list, the
        // rows can be tapped again, and that click unregisters it once more.
        registerDeviceReceiver();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            stopScan();
        }
        unregisterIfRegistered(deviceReceiver);
    }

    @Override
    public final void onBackPressed() {
        // Back goes through showInterstitialOrProceed instead of the default handling, and
        // finishActivity is set before that call.
        finishActivity = true;
        showInterstitialOrProceed(12);
    }
}
