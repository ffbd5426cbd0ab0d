/*
 * Runs once when the process starts. It initializes Mobile Ads, and it initializes Firebase's
 * default app only when no FirebaseApp instance is registered yet. It then creates an OpenAppAd,
 * which registers itself for activity and process lifecycle callbacks.
 */
package com.galnero.bluetooth.device.headset.finder.pro.app;


import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class BleApp extends Application {

  public static long adTimeoutMillis = 9000L;
  public static long lastAdShownTime;

  @Override
  public final void onCreate() {
    super.onCreate();

    MobileAds.initialize(this);
    ArrayList<?> registeredApps;
    // The registered instances are copied while holding Firebase's lock, so the emptiness check
    // works on a stable snapshot.
    synchronized (FirebaseApp.LOCK) {
      registeredApps = new ArrayList<>(FirebaseApp.INSTANCES.values());
    }

    // Initialize the default app instance when none is registered yet
    if (registeredApps.isEmpty()) {
      FirebaseApp.initializeApp(this);
    }
    new OpenAppAd(this);

  }


}
