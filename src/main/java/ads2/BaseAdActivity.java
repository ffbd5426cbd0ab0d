/*
 * Base activity that shows AdMob banner, native and interstitial ads, gated by a JSON map of
 * boolean flags read from Firebase Remote Config. onCreate adds one ad unit string resource to
 * each list and builds a full-screen loading dialog that cannot be cancelled. The lifecycle
 * methods pause, resume and destroy the banner and native ad, and they register a connectivity
 * receiver between onStart and onStop. Navigation goes through showInterstitialOrProceed, which
 * either shows the loading dialog and an interstitial or calls proceedAfterAd at once.
 * proceedAfterAd reads nextIntent and finishActivity, so set both before calling it.
 */
package ads2;

import connectivity.NetworkWatcher;


import app.click.FullScreenCallback;

import constraints.trackers.TrackerBroadcastReceiver;

import ads.ResetAdFlag;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.galnero.bluetooth.device.headset.finder.pro.app.BleApp;
import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsBackgroundWorker;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.NonFatalRecordTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;


public abstract class BaseAdActivity extends AppCompatActivity {
    public AlertDialog loadingDialog;
    public NativeAd nativeAd = null;
    public AdView adView = null;
    public InterstitialAd interstitialAd = null;
    /**
     * Index into interstitialAdUnitIds. With the single entry added in onCreate, only 0 is a valid
     * index; any other value makes get throw IndexOutOfBoundsException. nativeIndex and
     * bannerIndex follow the same rule for their lists.
     */
    public int interstitialIndex = 0;
    public int nativeIndex = 0;
    /**
     * Set true when showInterstitialAd starts a load, so a second call does not start a parallel
     * request. onPause clears it, so after a resume a new load can start.
     */
    public boolean interstitialLoading = false;
    /**
     * True from onPause until the next onResume.
     */
    public boolean isAppPaused = false;
    public Intent nextIntent = null;
    /**
     * Boxed Boolean: proceedAfterAd unboxes it, so setting it to null makes that call throw
     * NullPointerException.
     */
    public Boolean finishActivity = false;
    /**
     * Activity-wide switch, checked together with the per-placement isAdEnable(int) of the same
     * name.
     */
    public boolean isAdEnable = true;
    public final ArrayList<Integer> nativeAdUnitIds = new ArrayList<>();
    public final ArrayList<Integer> interstitialAdUnitIds = new ArrayList<>();
    public final ArrayList<Integer> bannerAdUnitIds = new ArrayList<>();
    public FirebaseRemoteConfig remoteConfig;
    public boolean shouldShowResumeAd = false;
    /**
     * A new receiver is created on each onStart and unregistered on each onStop.
     */
    public TrackerBroadcastReceiver connectivityReceiver;
    public int bannerIndex = 0;



    /**
     * Returns true only for a non-empty store with no advertiser. TextUtils.isEmpty treats null as
     * empty, so store "X" with advertiser null gives true, and store "X" with advertiser "Y" gives
     * false.
     */
    public static boolean isStoreAd(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        // Takes the default Remote Config instance from the app's component runtime;
        // isAdEnable(int) reads it on every call.
        remoteConfig = app.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        // These values are string resource ids. getString resolves them to ad unit ids only when
        // an ad is requested.
        nativeAdUnitIds.add(2131951818);
        interstitialAdUnitIds.add(2131951713);
        bannerAdUnitIds.add(2131951649);
        AlertDialog.Builder bld = new AlertDialog.Builder(this, 2132017164);
        View view = LayoutInflater.from(this).inflate(2131558449, null, false);
        // Sets the inflated view as the dialog's custom content through the builder's params,
        // before create builds the dialog.
        bld.P.mView = view;
        AlertDialog loadingDialog = bld.create();
        this.loadingDialog = loadingDialog;


        // The window exists only after create, so the dialog is sized to fill the screen here
        // rather than through the builder.
        Window window = loadingDialog.getWindow();
        window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // The back key and outside touches cannot close the dialog. In this class only
        // proceedAfterAd dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ads this activity holds, then clears the shared OpenAppAd.isAdShowing flag
        // that showInterstitialOrProceed sets.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        OpenAppAd.isAdShowing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isAppPaused = true;
        interstitialLoading = false;

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isAppPaused = false;

        if (shouldShowResumeAd) {
            // ResetAdFlag(0) runs on the main looper 1000 ms after the resume that consumed the
            // flag.
            shouldShowResumeAd = false;  // Prevent duplicate calls
            // Reset the ad flag after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new ResetAdFlag(0), 1000);
        }

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered first and gets its NetworkWatcher target right after. onStop
        // clears the target and then unregisters.
        connectivityReceiver = new TrackerBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        connectivityReceiver.target = new NetworkWatcher(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onStart having run first.
        connectivityReceiver.target = null;

        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Parses the json_ads Remote Config string and returns the boolean stored under
     * AdPlacement.jsonKey(placement). For example, {"home":true} with key home gives true.
     * Malformed JSON, a missing key or a value that is not a boolean throws JSONException, and the
     * method then returns false.
     */
    public final boolean isAdEnable(int placement) {
        String adsJson = remoteConfig.getString("json_ads");
        try {
            JSONObject adFlags = new JSONObject(adsJson);
            String caseName = AdPlacement.jsonKey(placement);
            return adFlags.getBoolean(caseName);
        } catch (JSONException e) {
            FirebaseApp app = FirebaseApp.getInstance();
            app.checkNotDeleted();
            FirebaseCrashlytics crashlytics = app.componentRuntime.get(FirebaseCrashlytics.class);
            // If the Crashlytics component is absent, the failure path throws instead of returning
            // false.
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            // Record the non-fatal exception on the Crashlytics worker
            CrashlyticsController controller = crashlytics.core.controller;
            Thread thread = Thread.currentThread();
            long timestamp = System.currentTimeMillis();
            // The exception is recorded as non-fatal on Crashlytics' background worker, with the
            // current thread and time, so the caller is not blocked.
            NonFatalRecordTask recordTask = new NonFatalRecordTask(controller, timestamp, e, thread);
            CrashlyticsBackgroundWorker worker = controller.backgroundWorker;
            worker.submit(recordTask);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Takes the receiver off; one that is not registered is left as it is.
     */
    public final void unregisterIfRegistered(BroadcastReceiver receiver) {
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // The receiver was not registered
        }
    }

    /**
     * Registers the receiver once: a registration left from before is taken off first, so no
     * broadcast is handled twice.
     */
    public final void registerOnce(BroadcastReceiver receiver, IntentFilter filter) {
        unregisterIfRegistered(receiver);
        registerReceiver(receiver, filter);
    }

    /**
     * Dismisses the loading dialog first, so it never outlives the navigation. Then it either
     * finishes this activity or starts nextIntent, never both.
     */
    public final void proceedAfterAd() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.finishActivity) {
            finish();
        } else {
            startActivity(this.nextIntent);
        }
    }

    /**
     * Inflates the native ad layout and checks each required child in turn. i always holds the id
     * being checked, so the exception at the end names the first missing view. Optional assets are
     * registered with the NativeAdView only when present: the body only if non-empty, the
     * advertiser in preference to the store, and the stars only for a rating above 0. The
     * LinearLayout is checked for presence only.
     */
    public final NativeAdView inflateNativeAdView(NativeAd nativeAd) { // get ad & create view
        LayoutInflater inflater = LayoutInflater.from(this);
        View vi = inflater.inflate(2131558474, null, false);
        int i = 2131361904;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(vi, 2131361904);
        if (materialButton == null) {
        } else {
            i = 2131362095;
            ImageView nativeAdIcon = (ImageView) ViewBindings.findChildViewById(vi, 2131362095);
            if (nativeAdIcon == null) {
            } else {
                i = 2131362249;
                RatingBar nativeAdStars = (RatingBar) ViewBindings.findChildViewById(vi, 2131362249);
                if (nativeAdStars == null) {
                } else {
                    i = 2131362283;
                    LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(vi, 2131362283);
                    if (ll == null) {
                    } else {
                        i = 2131362440;
                        TextView nativeAdTextAdv = (TextView) ViewBindings.findChildViewById(vi, 2131362440);
                        if (nativeAdTextAdv == null) {
                        } else {
                            i = 2131362442;
                            TextView nativeAdTitle = (TextView) ViewBindings.findChildViewById(vi, 2131362442);
                            if (nativeAdTitle == null) {
                            } else {
                                i = 2131362443;
                                TextView nativeAdTopTitle = (TextView) ViewBindings.findChildViewById(vi, 2131362443);
                                if (nativeAdTopTitle == null) {
                                } else {
                                    // The layout's root view must itself be a NativeAdView, or
                                    // this cast throws ClassCastException.
                                    NativeAdView nativeAdView = (NativeAdView) vi;
                                    String store = nativeAd.getStore();
                                    String advertiser = nativeAd.getAdvertiser();
                                    String headline = nativeAd.getHeadline();
                                    String body = nativeAd.getBody();
                                    String cta = nativeAd.getCallToAction();
                                    Double starRating = nativeAd.getStarRating();
                                    NativeAd.Image icon = nativeAd.getIcon();
                                    nativeAdView.setVisibility(View.VISIBLE);
                                    if (icon != null) {
                                        nativeAdIcon.setVisibility(View.VISIBLE);
                                        nativeAdIcon.setImageDrawable(icon.getDrawable());
                                        nativeAdView.setIconView(nativeAdIcon);
                                    } else {
                                        nativeAdIcon.setVisibility(View.GONE);
                                    }
                                    nativeAdTitle.setText(headline);
                                    nativeAdView.setHeadlineView(nativeAdTitle);
                                    materialButton.setText(cta);
                                    nativeAdView.setCallToActionView(materialButton);
                                    if (body != null && !body.isEmpty()) {
                                        nativeAdTextAdv.setText(body);
                                        nativeAdView.setBodyView(nativeAdTextAdv);
                                    }
                                    if (advertiser != null && !advertiser.isEmpty()) {
                                        nativeAdTopTitle.setText(advertiser);
                                        nativeAdView.setAdvertiserView(nativeAdTopTitle);
                                    } else if (isStoreAd(nativeAd)) {
                                        // Show the store name in the same text view
                                        nativeAdTopTitle.setText(store);
                                        nativeAdView.setStoreView(nativeAdTopTitle);
                                    }

                                    // A rating of null or 0 hides the stars. 4.5 is shown as 4.5f.
                                    if (starRating != null && starRating > 0) {
                                        nativeAdStars.setVisibility(View.VISIBLE);
                                        nativeAdStars.setRating(starRating.floatValue());
                                        nativeAdView.setStarRatingView(nativeAdStars);
                                    } else {
                                        nativeAdStars.setVisibility(View.GONE);
                                    }
                                    // Called last, after every asset view is registered, so the ad
                                    // is bound to the complete view.
                                    nativeAdView.setNativeAd(nativeAd);
                                    return nativeAdView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(vi.getResources().getResourceName(i)));
    }

    /**
     * The container is shown only when both the enabled argument and the isAdEnable field are
     * true; otherwise it is hidden and nothing is requested. BannerAdListener gets the same
     * arguments as this call.
     */
    public final void loadBannerAd(RelativeLayout adContainer, boolean enabled, String bannerType) {
        if (enabled) {
            if (this.isAdEnable) {
                adContainer.setVisibility(View.VISIBLE);
                int adUnitId = this.bannerAdUnitIds.get(this.bannerIndex);
                AdRequest adRequest;
                // bannerType must be non-null. Only the exact value banner_type_collapse adds the
                // collapsible bottom extra.
                if (bannerType.equals("banner_type_collapse")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", "bottom");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                adView = new AdView(this);
                adView.setAdUnitId(getString(adUnitId));
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                // Converts the screen width to dp for the adaptive size. For example, 1080 px at
                // density 2.75 gives 392.7, which is cast to 392 dp.
                float widthDp = displayMetrics.widthPixels / displayMetrics.density;
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize
                        (this, (int) widthDp);
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);
                adView.setAdListener(new BannerAdListener(this, adContainer, enabled, bannerType));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both the Remote Config flag for this placement and the activity-wide switch. The card
     * is made visible before the request, and NativeAdPopulator and NativeAdListener get the card,
     * layout type and placement to handle the loaded ad or the failure.
     */
    public final void loadNativeAd(MaterialCardView materialCardView, int layoutType, int placement) {
        if (isAdEnable(placement) && this.isAdEnable) {
            int adUnitId = this.nativeAdUnitIds.get(this.nativeIndex);
            materialCardView.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(adUnitId))
                    .forNativeAd(new NativeAdPopulator(this, layoutType, materialCardView))
                    .withAdListener(new NativeAdListener(this, materialCardView, layoutType, placement))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setAdChoicesPlacement(1)
                            .setRequestCustomMuteThisAd(true)
                            .build())
                    .build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
        } else {
            materialCardView.setVisibility(View.GONE);
        }
    }


    /**
     * Sets OpenAppAd.isAdShowing whenever the placement is enabled, even if the time check then
     * skips the ad. An ad is attempted only after BleApp.adTimeoutMillis has passed since
     * BleApp.lastAdShownTime. For example, with a 30000 ms timeout and the last ad 10000 ms ago,
     * 10000 < 30000, so it proceeds straight away.
     */
    public final void showInterstitialOrProceed(int placement) {
        if (isAdEnable(placement)) {
            long currentTime = System.currentTimeMillis();
            long sinceLastAd = currentTime - BleApp.lastAdShownTime;
            OpenAppAd.isAdShowing = true;
            if (sinceLastAd >= BleApp.adTimeoutMillis && this.isAdEnable) {
                if (this.loadingDialog != null) {
                    this.loadingDialog.show();
                }
                showInterstitialAd();
            } else {
                proceedAfterAd();
            }
        } else {
            proceedAfterAd();
        }
    }


    /**
     * The ad unit id is read before the cached-ad check, so interstitialIndex must be valid on
     * both paths.
     */
    public final void showInterstitialAd() {
        int adUnitId = this.interstitialAdUnitIds.get(this.interstitialIndex);
        // With an ad already loaded, the callback is attached and proceedAfterAd dismisses the
        // dialog and navigates before show displays the ad over this activity.
        if (this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(this.fullScreenCallback);
            proceedAfterAd();
            this.interstitialAd.show(this);
            return;
        }
        // Without a loaded ad, one load is started and InterstitialLoadCallback gets this
        // activity. The loading dialog stays up in the meantime.
        if (!interstitialLoading) {
            interstitialLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this,
                                getString(
                                        adUnitId)
                    , adRequest,
                    new InterstitialLoadCallback(this));
        }

    }

    /**
     * One callback instance, created with the activity, is attached to every interstitial shown by
     * showInterstitialAd.
     */
    public final FullScreenCallback fullScreenCallback = new FullScreenCallback(this, 1);

}
