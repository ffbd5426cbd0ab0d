/*
 * Forwards banner load events back to the owning activity. A failed load advances the shared
 * banner index and asks the activity to load again with the same layout, enabled flag and type. A
 * successful load resets the index and puts the activity's adView into the layout.
 */
package ads2;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BaseAdActivity activity;
    public final String bannerType;
    public final boolean enabled;
    public final RelativeLayout layout;

    public BannerAdListener(BaseAdActivity baseAdActivity, RelativeLayout relativeLayout, boolean enabled, String bannerType) {
        this.activity = baseAdActivity;
        this.layout = relativeLayout;
        this.enabled = enabled;
        this.bannerType = bannerType;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        BaseAdActivity baseAdActivity = this.activity;
        // With three unit ids, failures at indices 0 and 1 retry at 1 and 2. A failure at 2 sets
        // the index to 3, starts no further load and leaves the index there.
        int nextIndex = baseAdActivity.bannerIndex + 1;
        baseAdActivity.bannerIndex = nextIndex;
        if (nextIndex < baseAdActivity.bannerAdUnitIds.size()) {
            this.activity.loadBannerAd(this.layout, this.enabled, this.bannerType);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        BaseAdActivity baseAdActivity = this.activity;
        baseAdActivity.bannerIndex = 0;
        ViewGroup viewGroup = this.layout;
        // Clearing first keeps the layout holding only the one banner view.
        viewGroup.removeAllViews();
        viewGroup.addView(baseAdActivity.adView);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        super.onAdOpened();
        this.activity.shouldShowResumeAd = true;
        OpenAppAd.isAdShowing = true;
    }
}
