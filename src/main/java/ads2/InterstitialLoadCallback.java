/*
 * Handles the result of an interstitial load for the activity. On failure it walks through the
 * activity's list of ad unit ids with a growing delay. On success it stores the ad, attaches the
 * activity's full-screen callback and shows it. Both paths clear the loading flag so another load
 * can be requested.
 */
package ads2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import tasks.AdRetryTask;

import java.util.concurrent.TimeUnit;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final BaseAdActivity activity;

    public InterstitialLoadCallback(BaseAdActivity baseAdActivity) {
        this.activity = baseAdActivity;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BaseAdActivity baseAdActivity = this.activity;
        baseAdActivity.interstitialAd = null;
        baseAdActivity.interstitialLoading = false;
        Log.d("AdsActivity", "AdmobInterstitial, onAdFailedToLoad: ");
        int nextIndex = baseAdActivity.interstitialIndex + 1;
        baseAdActivity.interstitialIndex = nextIndex;
        if (nextIndex < baseAdActivity.interstitialAdUnitIds.size()) {
            // The delay in seconds equals the new index, so the first retry waits 1000 ms and the
            // second 2000 ms. The retry is posted to the main looper.
            long millis = TimeUnit.SECONDS.toMillis(baseAdActivity.interstitialIndex);
            Log.d("AdsActivity", "AdmobInterstitial, onAdFailedToLoad: retry attempt " + baseAdActivity.interstitialIndex + ", delay = " + millis);
            new Handler(Looper.getMainLooper()).postDelayed(new AdRetryTask(this, 7), millis);
            return;
        }
        Log.d("AdsActivity", "AdmobInterstitial, onAdFailedToLoad: retry failed move next  " + baseAdActivity.interstitialIndex);
        // Once every id has failed, the index resets so the next request starts from the first id,
        // and the activity continues its flow without an ad.
        baseAdActivity.interstitialIndex = 0;
        baseAdActivity.proceedAfterAd();
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        BaseAdActivity baseAdActivity = this.activity;
        baseAdActivity.interstitialLoading = false;
        // The reset happens before the pause check, so even a dropped ad lets the next request
        // start from the first id.
        baseAdActivity.interstitialIndex = 0;
        // A load that lands while the activity is paused or closing is dropped, not stored.
        if (baseAdActivity.isAppPaused || baseAdActivity.isFinishing() || baseAdActivity.isDestroyed()) {
            return;
        }
        baseAdActivity.interstitialAd = interstitialAd;
        if (interstitialAd != null) {
            // The callback is attached before show so the activity receives the full-screen events
            // of this ad.
            interstitialAd.setFullScreenContentCallback(baseAdActivity.fullScreenCallback);
            baseAdActivity.proceedAfterAd();
            baseAdActivity.interstitialAd.show(baseAdActivity);
        }
    }
}
