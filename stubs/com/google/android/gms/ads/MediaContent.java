// Stand-in for the ads SDK's MediaContent: the main image of a test native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {
    public final Drawable image;

    public MediaContent(Drawable image) {
        this.image = image;
    }
}
