package retry;

import ads.AppOpenLoadCallback;

import android.content.Context;

import java.util.ArrayList;

/**
 * Posted by ads.AppOpenLoadCallback after a failed load. Kind 1, the only kind posted, loads the
 * app-open ad again with the same unit ids.
 */
public final class RetryRunnable implements Runnable {
    public final AppOpenLoadCallback callback;
    public final Context context;
    public final ArrayList adUnitIds;

    public RetryRunnable(AppOpenLoadCallback callback, Context context, ArrayList adUnitIds, int kind) {
        this.callback = callback;
        this.context = context;
        this.adUnitIds = adUnitIds;
    }

    @Override
    public final void run() {
        this.callback.openAppAd.loadAd(this.context, this.adUnitIds);
    }
}
