// Stand-in for the ads SDK's banner view: loadAd answers through MobileAds.answer; a load that
// succeeds shows a plain test banner (a text line telling whether the request asked for a
// collapsible banner), and a tap on it reports the ad as opened. After destroy nothing is reported.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            if (adListener == null) {
                return;
            }
            String collapsible = request.networkExtras == null ? null : request.networkExtras.getString("collapsible");
            TextView label = new TextView(getContext());
            label.setText(collapsible == null ? "Test Ad: banner" : "Test Ad: collapsible banner (" + collapsible + ")");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            label.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.height, getResources().getDisplayMetrics()));
            label.setOnClickListener(v -> adListener.onAdOpened());
            addView(label);
            adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
