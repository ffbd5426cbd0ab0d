package jobs;

import android.app.Activity;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;

/**
 * Posted by OpenAppAd when the app returns to the foreground. Kind 11 shows the loaded app-open ad
 * on the given activity, 500 ms after the loading dialog went up.
 */
public final class DelayedTask implements Runnable {
    public final OpenAppAd openAppAd;
    public final int kind;
    public final Activity activity;

    public DelayedTask(OpenAppAd openAppAd, int kind, Activity activity) {
        this.openAppAd = openAppAd;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11:
                this.openAppAd.appOpenAd.show(this.activity);
                return;
            default:
                return;
        }
    }
}
