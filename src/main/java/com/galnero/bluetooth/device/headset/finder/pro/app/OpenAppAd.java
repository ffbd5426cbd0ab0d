/*
 * Shows an app-open ad each time the whole process comes back to the foreground. Activity
 * lifecycle callbacks keep currentActivity pointing at the most recently started or resumed
 * activity. The process-level ON_START observer uses that activity either to show a blocking
 * full-screen dialog with the cached ad, or to start loading an ad. loadAd and
 * onActivityForegrounded share appOpenAd, adLoadTime and isAdLoading. The load and full-screen
 * callbacks receive this instance. isAdShowing is static, so every instance shares it.
 */
package com.galnero.bluetooth.device.headset.finder.pro.app;

import jobs.DelayedTask;


import ads.AppOpenLoadCallback;
import ads.FullScreenAdCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galnero.bluetooth.device.headset.finder.SplashActivity;
import com.galnero.bluetooth.device.headset.finder.TermsandConditionspage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;


import java.util.ArrayList;
import java.util.Date;

public class OpenAppAd implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  private static final String LOG_TAG = "MyAppOpenAd";

  public final ArrayList<Integer> adUnitIds;
  public AlertDialog adDialog;
  public long adLoadTime = 0;
  public AppOpenAd appOpenAd = null;
  public boolean isAdLoading = false;
  public static boolean isAdShowing = false;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public boolean isPaused = false;

  public Activity currentActivity;

  public int adUnitIndex = 0;

  /**
   * Both registrations happen here, so the instance has to be built from the Application before
   * activities start, as BleApp does. adUnitIds holds a single string resource id, so adUnitIndex
   * must stay 0 for get() to succeed.
   */
  public OpenAppAd(BleApp myApplication) {
    adUnitIds = new ArrayList<>();
    adUnitIds.add(2131951647);
    myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  public final void loadAd(Context context, ArrayList<Integer> adUnitIds) {
    // The id is read before the isAdLoading guard, so an out-of-range adUnitIndex throws even
    // while a load is in flight.
    int adUnitId = adUnitIds.get(adUnitIndex);
    if (isAdLoading) {
      return;
    }
    // Loads only when there is no cached ad or the cached one is at least 14400000 ms (four hours)
    // old. For example, an ad loaded three hours earlier is kept and nothing is requested.
    if (appOpenAd == null || (new Date().getTime() - adLoadTime) >= 14400000) {
      // Set before the asynchronous load so that repeated foreground events don't start parallel
      // requests. Nothing in this class clears it again.
      isAdLoading = true;
      AdRequest request = new AdRequest.Builder().build();
      AppOpenAd.load(
              context,
              context.getString(adUnitId),
              request,
              new AppOpenLoadCallback(this, adUnitIds, context));
    }
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    // Dismiss the ad dialog when an activity is destroyed
    if (adDialog != null && adDialog.isShowing()) {
      adDialog.dismiss();
    }
    // Any destroyed activity clears the reference, even one that is not current. While it is null,
    // the next ON_START only logs.
    currentActivity = null;
  }

  /**
   * Driven by ProcessLifecycleOwner, so it fires when the app as a whole returns to the
   * foreground, not on every activity start.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onActivityForegrounded() {
    if (currentActivity != null) {
      // Uses the same four-hour window as loadAd. A missing or stale ad takes the else branch,
      // which requests a load instead of showing anything.
      if (appOpenAd != null && (new Date().getTime() - adLoadTime) < 14400000) {
        // The splash and terms screens never get the ad dialog.
        if (!(currentActivity instanceof SplashActivity)
            && !(currentActivity instanceof TermsandConditionspage)) {
          if (isAdShowing) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
          } else {
            AlertDialog.Builder builder =
                new AlertDialog.Builder(currentActivity, 2132017164);
            ViewGroup rootView = currentActivity.findViewById(android.R.id.content);
            View dialogView =
                LayoutInflater.from(currentActivity).inflate(2131558449, rootView, false);
            // Installs the inflated layout as the dialog's custom content.
            builder.P.mView = dialogView;

            adDialog = builder.create();
            // The window layout is set right after create, so the non-cancelable dialog covers the
            // whole screen.
            adDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adDialog.setCanceledOnTouchOutside(false);
            adDialog.setCancelable(false);

            Log.d(LOG_TAG, "Will show ad.");

            FullScreenAdCallback fullScreenContentCallback =
                new FullScreenAdCallback(this, currentActivity);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The task is posted 500 ms ahead on the main looper, so it runs after the dialog
            // below has been shown in this same pass.
            long delayMillis = 500;

            // Post the delayed task on the main thread handler
            handler.postDelayed(
                new DelayedTask(this, 11, currentActivity),
                delayMillis);

            // The show is skipped for an activity that is finishing, but the delayed task has
            // already been posted at that point.
            if (!currentActivity.isFinishing()) {
              adDialog.show();
            }
          }
        }

      } else {
        Log.d(LOG_TAG, "The app open ad is not ready yet.");
        loadAd(currentActivity, adUnitIds);
      }
    }
    Log.d(LOG_TAG, "onStart");
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public final void onActivityStarted(Activity activity) {
    // Started and resumed both refresh currentActivity, so it follows whichever activity moved to
    // the front last.
    currentActivity = activity;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    currentActivity = activity;
    isPaused = false;
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public final void onActivityPaused(Activity activity) {
    isPaused = true;
  }

  @Override
  public final void onActivityStopped(Activity activity) {}
}
