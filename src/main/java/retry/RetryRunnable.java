package retry;

import ads.AppOpenLoadCallback;

import android.content.Context;

import java.util.ArrayList;

/**
 * Posted by ads.AppOpenLoadCallback after a failed load. Kind 1 loads the app-open ad again with
 * the same unit ids.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final AppOpenLoadCallback callback;
    public final Context context;
    public final ArrayList adUnitIds;

    public RetryRunnable(AppOpenLoadCallback callback, Context context, ArrayList adUnitIds, int kind) {
        this.callback = callback;
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                this.callback.openAppAd.loadAd(this.context, this.adUnitIds);
                return;
            default:
                return;
        }
    }
}
