package jobs;

import android.app.Activity;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;

/**
 * Posted by OpenAppAd when the app returns to the foreground. Kind 11, the only kind posted, shows
 * the loaded app-open ad on the given activity, 500 ms after the loading dialog went up.
 */
public final class DelayedTask implements Runnable {
    public final OpenAppAd openAppAd;
    public final Activity activity;

    public DelayedTask(OpenAppAd openAppAd, int kind, Activity activity) {
        this.openAppAd = openAppAd;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.openAppAd.appOpenAd.show(this.activity);
    }
}
