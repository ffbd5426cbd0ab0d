/*
 * Reacts to full-screen ad lifecycle events for two hosts, chosen by kind. Kind 0 serves the
 * splash screen's app-open ad: dismissing it or failing to show it leads to the next screen, and
 * showing it sets adShown. Any other kind serves an interstitial shown from a BaseAdActivity. In
 * that case it clears the host's interstitialAd after a dismiss or a failure, sets the global
 * OpenAppAd.isAdShowing flag while the ad is on screen, and records BleApp.lastAdShownTime when
 * the ad is dismissed.
 */
package app.click;

import com.galnero.bluetooth.device.headset.finder.SplashActivity;
import com.galnero.bluetooth.device.headset.finder.pro.app.BleApp;
import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads2.BaseAdActivity;

public final class FullScreenCallback extends FullScreenContentCallback {
    // 0: splash app-open ad, otherwise: interstitial ad
    public final int kind;
    /**
     * With kind 0 this must be a SplashActivity, because the splash branches cast it.
     */
    public final BaseAdActivity host;

    public FullScreenCallback(BaseAdActivity baseAdActivity, int kind) {
        this.kind = kind;
        this.host = baseAdActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BaseAdActivity baseAdActivity = this.host;
        switch (this.kind) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((SplashActivity) baseAdActivity).openNextScreen();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                baseAdActivity.interstitialAd = null;
                // The dismiss time, in epoch milliseconds, is kept in a static field on BleApp, so
                // it is shared across activities.
                BleApp.lastAdShownTime = System.currentTimeMillis();
                OpenAppAd.isAdShowing = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BaseAdActivity baseAdActivity = this.host;
        switch (this.kind) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                ((SplashActivity) baseAdActivity).openNextScreen();
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                baseAdActivity.interstitialAd = null;
                // When the show fails, the host continues through proceedAfterAd at once, because
                // no ad appeared.
                baseAdActivity.proceedAfterAd();
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((SplashActivity) this.host).adShown = true;
                return;
            default:
                super.onAdShowedFullScreenContent();
                // Set true here and cleared on dismiss, so the flag covers the time an
                // interstitial is on screen.
                OpenAppAd.isAdShowing = true;
                return;
        }
    }
}
