/*
 * Serves two roles, chosen by constructor. Built with a BaseAdActivity, it receives a loaded
 * native ad, builds a NativeAdView for the requested layout type and places it in a card. Built
 * with a PairingController, it acts as a retry step that asks for pairing again with the next
 * attempt number. The three fields are shared by both roles. onNativeAdLoaded needs the activity
 * form and loadNext the pairing form, because each casts host and container to that form's types.
 */
package ads2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callbacks.RetryAction;
import device.PairConfirmListener;
import pairing.PairingController;

public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener, RetryAction {
    /**
     * Holds a BaseAdActivity or a PairingController, depending on the constructor.
     */
    public final Object host;
    /**
     * Holds the layout type in the ad role and the attempt number in the pairing role.
     */
    public final int layoutType;
    public final Object container;

    public NativeAdPopulator(BaseAdActivity baseAdActivity, int layoutType, MaterialCardView materialCardView) {
        this.host = baseAdActivity;
        this.layoutType = layoutType;
        this.container = materialCardView;
    }

    @Override // callbacks.RetryAction
    public Object loadNext() {
        // Attempt 2 asks for pairing as attempt 3, with false as the last argument. The method
        // always returns null.
        int nextAttempt = this.layoutType + 1;
        ((PairingController) this.host).pairingRequester.requestPairing((PairConfirmListener) this.container, nextAttempt, false);
        return null;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        BaseAdActivity baseAdActivity = (BaseAdActivity) this.host;
        // If the activity is being destroyed, finishing or recreated, both the new ad and any
        // stored one are destroyed and nothing is shown, so neither outlives the activity.
        if (baseAdActivity.isDestroyed() || baseAdActivity.isFinishing() || baseAdActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            NativeAd previousAd = baseAdActivity.nativeAd;
            if (previousAd != null) {
                previousAd.destroy();
                return;
            }
            return;
        }
        // A successful load resets the native retry index that NativeAdListener advances on each
        // failure.
        baseAdActivity.nativeIndex = 0;
        // The activity keeps one native ad, so the previous one is destroyed before the new one
        // replaces it.
        NativeAd previousAd = baseAdActivity.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        baseAdActivity.nativeAd = nativeAd;
        NativeAdView adView;
        // Every branch in this block either assigns adView and leaves it or throws, so adView is
        // set by the time it is added to the card.
        populated: {
            if (layoutType == 1) {
                // Required child views are checked in order; the first missing one is reported.
                int missingId = 2131362143;
                View root = LayoutInflater.from(baseAdActivity).inflate(2131558475, null, false);
                if (ViewBindings.findChildViewById(root, 2131361862) != null) {
                    TextView callToActionView = (MaterialButton) ViewBindings.findChildViewById(root, 2131361904);
                    if (callToActionView != null) {
                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(root, 2131362143);
                        if (mediaView != null) {
                            // If the media view was absent, missingId still holds its starting
                            // value. From here on, each failed lookup first stores its own id, so
                            // the message below names the view that failed.
                            missingId = 2131362283;
                            if (ViewBindings.findChildViewById(root, 2131362283) != null) {
                                TextView headlineView = (TextView) ViewBindings.findChildViewById(root, 2131362442);
                                if (headlineView != null) {
                                    TextView bodyView = (TextView) ViewBindings.findChildViewById(root, 2131362443);
                                    if (bodyView != null) {
                                        adView = (NativeAdView) root;
                                        adView.setVisibility(View.VISIBLE);
                                        String store = nativeAd.getStore();
                                        String advertiser = nativeAd.getAdvertiser();
                                        String headline = nativeAd.getHeadline();
                                        String body = nativeAd.getBody();
                                        String callToAction = nativeAd.getCallToAction();
                                        MediaContent mediaContent = nativeAd.getMediaContent();
                                        if (mediaContent != null) {
                                            mediaView.setMediaContent(mediaContent);
                                            adView.setMediaView(mediaView);
                                        }
                                        headlineView.setText(headline);
                                        adView.setHeadlineView(headlineView);
                                        callToActionView.setText(callToAction);
                                        adView.setCallToActionView(callToActionView);
                                        // The single text slot shows the body first, then the
                                        // advertiser, then the store for store ads. With none of
                                        // these, no asset view is registered for the slot and it
                                        // keeps its layout text.
                                        if (body != null && !body.isEmpty()) {
                                            bodyView.setText(body);
                                            adView.setBodyView(bodyView);
                                        } else if (advertiser != null && !advertiser.isEmpty()) {
                                            bodyView.setText(advertiser);
                                            adView.setAdvertiserView(bodyView);
                                        } else if (BaseAdActivity.isStoreAd(nativeAd)) {
                                            bodyView.setText(store);
                                            adView.setStoreView(bodyView);
                                        }
                                        adView.setNativeAd(nativeAd);
                                        break populated;
                                    }
                                    missingId = 2131362443;
                                } else {
                                    missingId = 2131362442;
                                }
                            }
                        }
                    } else {
                        missingId = 2131361904;
                    }
                } else {
                    missingId = 2131361862;
                }
                // The resource name of the first missing view is put into the exception message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Type 2, and any type other than 1 or 3, falls back to the activity's own
            // inflateNativeAdView.
            if (layoutType != 2) {
                if (layoutType != 3) {
                    adView = baseAdActivity.inflateNativeAdView(nativeAd);
                } else {
                    adView = (NativeAdView) ((LayoutInflater) baseAdActivity.getSystemService("layout_inflater"))
                            .inflate(2131558473, null);
                    String store = nativeAd.getStore();
                    String advertiser = nativeAd.getAdvertiser();
                    String headline = nativeAd.getHeadline();
                    String body = nativeAd.getBody();
                    String callToAction = nativeAd.getCallToAction();
                    Double starRating = nativeAd.getStarRating();
                    NativeAd.Image icon = nativeAd.getIcon();
                    MediaContent mediaContent = nativeAd.getMediaContent();
                    TextView callToActionView = (Button) adView.findViewById(2131361904);
                    TextView headlineView = (TextView) adView.findViewById(2131362442);
                    TextView storeView = (TextView) adView.findViewById(2131362443);
                    TextView bodyView = (TextView) adView.findViewById(2131362440);
                    MediaView mediaView = (MediaView) adView.findViewById(2131362143);
                    ImageView iconView = (ImageView) adView.findViewById(2131362095);
                    RatingBar ratingBar = (RatingBar) adView.findViewById(2131362249);
                    adView.setCallToActionView(callToActionView);
                    adView.setHeadlineView(headlineView);
                    adView.setMediaView(mediaView);
                    // The store line starts visible and is hidden again below when a rating
                    // replaces it.
                    storeView.setVisibility(View.VISIBLE);
                    // Store ads register the line as the store view. Otherwise the advertiser
                    // takes its place, and with neither the line is blank; for example, an
                    // advertiser on a non-store ad puts the advertiser text in the line.
                    if (BaseAdActivity.isStoreAd(nativeAd)) {
                        adView.setStoreView(storeView);
                    } else if (!TextUtils.isEmpty(advertiser)) {
                        adView.setAdvertiserView(storeView);
                        store = advertiser;
                    } else {
                        store = "";
                    }
                    headlineView.setText(headline);
                    callToActionView.setText(callToAction);
                    if (mediaContent != null) {
                        mediaView.setMediaContent(mediaContent);
                    }
                    // A rating of 4.5 hides the store line and shows 4.5 stars. A null or zero
                    // rating shows the store text and hides the bar.
                    if (starRating != null && starRating > 0.0) {
                        storeView.setVisibility(View.GONE);
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingBar.setRating(starRating.floatValue());
                        adView.setStarRatingView(ratingBar);
                    } else {
                        storeView.setText(store);
                        storeView.setVisibility(View.VISIBLE);
                        ratingBar.setVisibility(View.GONE);
                    }
                    // Without an icon, the icon view keeps whatever visibility the layout gives it
                    // and is not registered.
                    if (icon != null) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageDrawable(icon.getDrawable());
                        adView.setIconView(iconView);
                    }
                    // Only the body view is null-checked; the other views in this layout are used
                    // without a check.
                    if (bodyView != null) {
                        bodyView.setText(body);
                        adView.setBodyView(bodyView);
                    }
                    adView.setNativeAd(nativeAd);
                }
            } else {
                adView = baseAdActivity.inflateNativeAdView(nativeAd);
            }
        }
        // The card is cleared so it holds only the new ad view.
        ViewGroup viewGroup = (MaterialCardView) this.container;
        viewGroup.removeAllViews();
        viewGroup.addView(adView);
    }

    /**
     * Pairing-role constructor: host is the controller, container is the listener, and the third
     * field stores the attempt number.
     */
    public NativeAdPopulator(PairingController pairingController, PairConfirmListener pairConfirmListener, int attempt) {
        this.host = pairingController;
        this.container = pairConfirmListener;
        this.layoutType = attempt;
    }
}
