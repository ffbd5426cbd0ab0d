/*
 * Receives the result of loading an app-open ad for the splash screen and writes it into the
 * splash activity's shared fields: adLoading, adIndex, appOpenAd and showAdOnResume. On failure it
 * moves to the next entry of adUnitIds and schedules a retry through AdRetryTask, or goes on to
 * the next screen once every unit has failed. On success it stores the ad and, unless the activity
 * is paused or closing, shows the loading dialog and posts a SplashTask of kind 3, which shows the
 * ad half a second later.
 */
package app.click;

import android.util.Log;

import com.galnero.bluetooth.device.headset.finder.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.TimeUnit;

import tasks.AdRetryTask;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity activity;

    public AppOpenLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        SplashActivity splashActivity = this.activity;
        splashActivity.adLoading = false;
        // adIndex is advanced before the bounds check. With three unit ids, a first failure
        // retries index 1 after 1 s, a second retries index 2 after 2 s, and a third resets
        // adIndex to 0 and leaves the splash.
        int i = splashActivity.adIndex + 1;
        splashActivity.adIndex = i;
        if (i < splashActivity.adUnitIds.length) {
            // retry with the next ad unit after a growing delay
            long delayMillis = TimeUnit.SECONDS.toMillis(i);
            splashActivity.handler.postDelayed(new AdRetryTask(this, 6), delayMillis);
        } else {
            splashActivity.adIndex = 0;
            splashActivity.openNextScreen();
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        SplashActivity splashActivity = this.activity;
        splashActivity.adLoading = false;
        // Resetting the index makes a later load start again from the first ad unit.
        splashActivity.adIndex = 0;
        splashActivity.appOpenAd = appOpenAd;
        appOpenAd.setFullScreenContentCallback(splashActivity.timeoutListener);
        splashActivity.showAdOnResume = true;
        Log.d("SplashActivity", "loadAndShowAppOpenAd onAdLoaded: isPaused= " + splashActivity.paused);
        // A paused or closing activity gets no dialog and no show task here; the ad stays stored
        // in appOpenAd with showAdOnResume set.
        if (splashActivity.paused || splashActivity.isFinishing() || splashActivity.isDestroyed()) {
            return;
        }
        splashActivity.loadingDialog.show();
        SplashTask showTask = new SplashTask(splashActivity, 3);
        splashActivity.delayedRunnable = showTask;
        splashActivity.handler.postDelayed(showTask, 500L);
    }
}
