// Stand-in for the ads SDK's AdSize: a banner height in dp. The adaptive anchored banner is 50 dp
// high (at any width).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int height;

    AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(50);
    }
}
