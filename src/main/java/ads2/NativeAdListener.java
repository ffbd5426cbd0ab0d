/*
 * Reacts to native ad load failures by moving the activity's shared native index forward and
 * reloading into the same card with the same layout type and placement. Opening an ad raises the
 * activity's resume flag and the OpenAppAd showing flag.
 */
package ads2;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.card.MaterialCardView;

public final class NativeAdListener extends AdListener {
    public final BaseAdActivity activity;
    public final MaterialCardView card;
    public final int layoutType;
    public final int placement;

    public NativeAdListener(BaseAdActivity baseAdActivity, MaterialCardView materialCardView, int layoutType, int placement) {
        this.activity = baseAdActivity;
        this.card = materialCardView;
        this.layoutType = layoutType;
        this.placement = placement;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BaseAdActivity baseAdActivity = this.activity;
        int nextIndex = baseAdActivity.nativeIndex + 1;
        baseAdActivity.nativeIndex = nextIndex;
        // When the list is exhausted the index is not reset here. onNativeAdLoaded in
        // NativeAdPopulator sets it back to 0 on the next success.
        if (nextIndex < baseAdActivity.nativeAdUnitIds.size()) {
            this.activity.loadNativeAd(this.card, this.layoutType, this.placement);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        super.onAdOpened();
        this.activity.shouldShowResumeAd = true;
        OpenAppAd.isAdShowing = true;
    }
}
