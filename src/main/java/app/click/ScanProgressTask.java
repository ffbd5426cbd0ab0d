/*
 * Runnable for the scan screen, with two roles chosen by kind. Kind 0 ends a scan: it cancels the
 * pending stopScanTask on the shared uiHandler, stops the scan and resets the button label to
 * "Start". Any other kind advances the progress bar by one step and reposts itself every
 * scanPeriod milliseconds until the bar passes 100.
 */
package app.click;

import android.os.Handler;

import com.galnero.bluetooth.device.headset.finder.ScanDevices;

public final class ScanProgressTask implements Runnable {
    // 0: stop the scan, otherwise: advance the progress bar
    public final int kind;
    public final ScanDevices activity;

    public ScanProgressTask(ScanDevices scanDevices, int kind) {
        this.kind = kind;
        this.activity = scanDevices;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Handler handler = ScanDevices.uiHandler;
                ScanDevices scanDevices = this.activity;
                handler.removeCallbacks(scanDevices.stopScanTask);
                scanDevices.stopScan();
                scanDevices.scanButton.setText("Start");
                return;
            default:
                ScanDevices scanActivity = this.activity;
                int progress = scanActivity.progress;
                Handler progressHandler = scanActivity.progressHandler;
                // The check is <= 100 before the increment, so the last step sets progress to 101.
                // Starting from 0, the bar gets 101 updates, and the run after that stops
                // reposting.
                if (progress <= 100) {
                    int next = progress + 1;
                    scanActivity.progress = next;
                    scanActivity.progressBar.setProgress(next);
                    progressHandler.postDelayed(this, scanActivity.scanPeriod);
                    return;
                }
                // removeCallbacks also drops any other queued posting of this same task.
                progressHandler.removeCallbacks(this);
                return;
        }
    }
}
