/*
 * Relays full screen ad lifecycle events to one of two receivers chosen at construction: an
 * OpenAppAd, or a mediation interstitial listener that gets opened and closed events for its
 * adapter. In the OpenAppAd case, showing sets the static OpenAppAd.isAdShowing flag. Dismissal or
 * a failure to show closes any visible adDialog, drops the current ad, clears the flag and starts
 * loading the next ad for the stored activity.
 */
package ads;

import android.app.Activity;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    // Type 0: receiver is the OpenAppAd and argument the Activity.
    // Type 1: receiver is the MediationInterstitialListener and argument the adapter.
    public final int id;
    public final Object receiver;
    public final Object argument;

    public FullScreenAdCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.id = 1;
        this.argument = adapter;
        this.receiver = listener;
    }

    public FullScreenAdCallback(OpenAppAd ad, Activity activity) {
        this.id = 0;
        this.receiver = ad;
        this.argument = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.id) {
            case 0:
                OpenAppAd openAppAd = (OpenAppAd) this.receiver;
                // The dialog is checked for null and for being shown, so dismiss() runs only on a
                // visible dialog.
                if (openAppAd.adDialog != null && openAppAd.adDialog.isShowing()) {
                    openAppAd.adDialog.dismiss();
                }
                // Clearing appOpenAd before loadAd leaves no stale ad reference while the
                // replacement loads.
                openAppAd.appOpenAd = null;
                // isAdShowing is static, so this clears it for every OpenAppAd instance at once.
                OpenAppAd.isAdShowing = false;
                openAppAd.loadAd((Activity) this.argument, openAppAd.adUnitIds);
                return;
            default:
                ((MediationInterstitialListener) this.receiver).onAdClosed((AbstractAdViewAdapter) this.argument);
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.id) {
            case 0:
                OpenAppAd openAppAd = (OpenAppAd) this.receiver;
                if (openAppAd.adDialog != null && openAppAd.adDialog.isShowing()) {
                    openAppAd.adDialog.dismiss();
                }
                openAppAd.appOpenAd = null;
                OpenAppAd.isAdShowing = false;
                openAppAd.loadAd((Activity) this.argument, openAppAd.adUnitIds);
                return;
            default:
                // Type 1 has no failure handling of its own here and defers to the base callback.
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.id) {
            case 0:
                super.onAdShowedFullScreenContent();
                OpenAppAd.isAdShowing = true;
                return;
            default:
                ((MediationInterstitialListener) this.receiver).onAdOpened((AbstractAdViewAdapter) this.argument);
                return;
        }
    }
}
