// Stand-in for the ads SDK's NativeAd: the assets of one plain test ad (readable text, a star
// rating, solid-colour icon and media image). A tap on the registered call-to-action view reports
// the ad as opened to the loader's AdListener.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    final AdListener adListener;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(66, 133, 244)));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.LTGRAY));

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Test Ad: native headline";
    }

    public String getBody() {
        return "This is a test ad served without a network.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return 4.5;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
