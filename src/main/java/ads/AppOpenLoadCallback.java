/*
 * Receives the outcome of an app open ad load and writes it into the shared OpenAppAd state. On
 * success it stores the loaded ad and the load time and clears the loading flag. On failure it
 * schedules a delayed retry. adUnitIndex counts failed attempts and is compared against the size
 * of retryQueue, the same list handed to each RetryRunnable.
 */
package ads;

import retry.RetryRunnable;

import android.content.Context;
import android.util.Log;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;
    public final ArrayList retryQueue;
    public final OpenAppAd openAppAd;

    public AppOpenLoadCallback(OpenAppAd ad, ArrayList list, Context context) {
        this.openAppAd = ad;
        this.retryQueue = list;
        this.context = context;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        this.openAppAd.appOpenAd = appOpenAd;
        this.openAppAd.isAdLoading = false;
        this.openAppAd.adLoadTime = new Date().getTime();
        Log.d("MyAppOpenAd", "onAdLoaded.");
        // Resetting to 0 means the next load cycle starts with a fresh retry count.
        this.openAppAd.adUnitIndex = 0;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.openAppAd.isAdLoading = false;
        this.openAppAd.adUnitIndex++;
        Log.d("MyAppOpenAd", "onAdFailedToLoad: " + loadAdError.getMessage());
        // With three entries, failures give index 1 (retry after 1 s), then 2 (retry after 2 s),
        // then 3, which is not below the size and stops retrying.
        if (this.openAppAd.adUnitIndex < this.retryQueue.size()) {
            // Retry after a delay that grows by one second per failed attempt.
            long millis = TimeUnit.SECONDS.toMillis((long) this.openAppAd.adUnitIndex);
            this.openAppAd.handler.postDelayed(new RetryRunnable(this, this.context, this.retryQueue, 1), millis);
            Log.d("MyAppOpenAd", "onAdFailedToLoad: Retrying : " + this.openAppAd.adUnitIndex);
            return;
        }
        this.openAppAd.adUnitIndex = 0;
        Log.d("MyAppOpenAd", "onAdFailedToLoad: Retrying limit exceed: " + this.openAppAd.adUnitIndex);
    }
}
