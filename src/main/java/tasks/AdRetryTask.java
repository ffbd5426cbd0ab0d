package tasks;

import ads2.InterstitialLoadCallback;

import app.click.AppOpenLoadCallback;
import app.click.BatteryListAdapter;
import app.click.ScanButtonClickListener;

import constraints.trackers.TrackerBroadcastReceiver;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.BTSignalsActivity;
import com.galnero.bluetooth.device.headset.finder.BTSignalsDetails;
import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.FindDistancedetails;
import com.galnero.bluetooth.device.headset.finder.ScanDevicesDetails;

/**
 * One runnable for the delayed and posted jobs of several screens. kind picks the job, and target
 * is cast to the type that job expects.
 */
@SuppressLint("MissingPermission")
public final class AdRetryTask implements Runnable {

    // 0 BTSignalsActivity end of scan, 1 BTSignalsDetails and 13 FindDistancedetails restart
    // discovery, 3 refresh a BatteryListAdapter, 4 FindDistance end of scan, 5 refresh the
    // FindDistance list, 6 next splash ad unit, 7 show the interstitial again, 14 close the
    // pairing dialog.
    public final int kind;
    public final Object target;

    public AdRetryTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BTSignalsActivity signals = (BTSignalsActivity) this.target;
                // scanCancelled is set by the receiver once a device was listed.
                endScan(signals.progressBar, signals.bluetoothAdapter, signals.scanCancelled, signals.emptyView);
                return;
            }
            case 1: {
                restartDiscovery(((BTSignalsDetails) this.target).bluetoothAdapter);
                return;
            }
            case 3: {
                ((BatteryListAdapter) this.target).notifyDataSetChanged();
                return;
            }
            case 4: {
                FindDistance findDistance = (FindDistance) this.target;
                // scanning is set by the receiver once a device was listed.
                endScan(findDistance.progressBar, findDistance.bluetoothAdapter, findDistance.scanning, findDistance.emptyView);
                return;
            }
            case 5: {
                ((FindDistance) ((TrackerBroadcastReceiver) this.target).target).adapter.notifyDataSetChanged();
                return;
            }
            case 6: {
                // The failed callback has already moved adIndex on to the next unit.
                ((AppOpenLoadCallback) this.target).activity.loadAppOpenAd();
                return;
            }
            case 7: {
                ((InterstitialLoadCallback) this.target).activity.showInterstitialAd();
                return;
            }
            case 13: {
                restartDiscovery(((FindDistancedetails) this.target).bluetoothAdapter);
                return;
            }
            case 14: {
                ScanDevicesDetails details = (ScanDevicesDetails) ((ScanButtonClickListener) this.target).activity;
                details.dialog.dismiss();
                return;
            }
        }
    }

    // End of a list screen's scan: the empty text shows when nothing was found.
    private static void endScan(ProgressBar progressBar, BluetoothAdapter bluetoothAdapter, boolean found, TextView emptyView) {
        progressBar.setVisibility(View.GONE);
        bluetoothAdapter.cancelDiscovery();
        if (!found) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A running discovery is cancelled first, so startDiscovery begins a new scan and the device
     * is reported again with a fresh RSSI.
     */
    private static void restartDiscovery(BluetoothAdapter bluetoothAdapter) {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }
}
