// Stand-in for the ads SDK's banner view: loadAd answers on the main looper; a load that succeeds
// shows a plain test banner (a text line telling whether the request asked for a collapsible
// banner), and a tap on it reports the ad as opened.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoads) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("No fill."));
                }
                return;
            }
            Bundle extras = request.networkExtras.get(AdMobAdapter.class);
            String collapsible = extras == null ? null : extras.getString("collapsible");
            TextView label = new TextView(getContext());
            label.setText(collapsible == null ? "Test Ad: banner" : "Test Ad: collapsible banner (" + collapsible + ")");
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            int height = adSize == null ? 50 : adSize.height;
            label.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()));
            label.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            });
            removeAllViews();
            addView(label);
            if (adListener != null) {
                adListener.onAdLoaded();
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
