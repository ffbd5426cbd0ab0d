package com.galnero.bluetooth.device.headset.finder;

import ads2.BaseAdActivity;

import app.click.AppOpenLoadCallback;
import app.click.FullScreenCallback;
import app.click.SplashTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Launcher screen. It loads the app-open ad, shows it through SplashTask and then moves on with
 * openNextScreen: to MainActivity once the terms were accepted (idName 4), else to the guide.
 */
public class SplashActivity extends BaseAdActivity {
    // After this many ms SplashTask 0 shows the ad if one loaded, or moves on without it.
    public static final long TIMEOUT_MILLIS = 8000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int[] adUnitIds = {2131951647};
    public int adIndex = 0;
    public boolean adLoading = false;
    public AppOpenAd appOpenAd = null;
    public boolean adShown = false;
    public boolean showAdOnResume = false;
    public boolean paused = false;
    public Runnable delayedRunnable;
    public final FullScreenCallback timeoutListener = new FullScreenCallback(this, 0);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadAppOpenAd();
        handler.postDelayed(new SplashTask(this, 0), TIMEOUT_MILLIS);
    }

    // Loads the ad unit at adIndex. AppOpenLoadCallback (and AdRetryTask 6) call it again with the
    // next index after a failure.
    public final void loadAppOpenAd() {
        if (adLoading) {
            return;
        }
        adLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, getString(adUnitIds[adIndex]), request, new AppOpenLoadCallback(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // An ad that loaded while the screen was paused is shown now, once.
        if (showAdOnResume && appOpenAd != null && !adShown && !isFinishing()) {
            showAdOnResume = false;
            loadingDialog.show();
            delayedRunnable = new SplashTask(this, 3);
            handler.postDelayed(delayedRunnable, 500L);
        }
    }

    // Runs once: later calls (ad dismissed, timeout, failed load) find the screen finishing.
    public final void openNextScreen() {
        if (isFinishing()) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        int idName = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("idName", 0);
        if (idName == 4) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, AppGuidActivity.class));
        }
        finish();
    }
}
