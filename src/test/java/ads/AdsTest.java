/*
 * Robolectric tests of the app's ads: native cards in three layouts, the banner, interstitials
 * behind a loading dialog and a time cap, app-open ads on return to the foreground, placement
 * flags read from Remote Config, and the connectivity flag isAdEnable. Each test sets config
 * values or MobileAds.failLoads before building a screen, lets posted and delayed work run with
 * idle, then checks views, activity fields and the static fields of OpenAppAd and BleApp. setUp
 * and tearDown reset that static state and the Firebase registry, which outlive each test's
 * application.
 */
package ads;

import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.idle;
import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.FindDistancedetails;
import com.galnero.bluetooth.device.headset.finder.IdentifiedDevices;
import com.galnero.bluetooth.device.headset.finder.R;
import com.galnero.bluetooth.device.headset.finder.pro.app.BleApp;
import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;
import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/** Issue 8: native cards, banner, interstitials, app-open ads, remote flags, connectivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Application app;
    /**
     * Values written here before an activity is built are what that screen reads when it is set
     * up.
     */
    private FirebaseRemoteConfig config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The Firebase registry is static and outlives each test's application: start it afresh.
        synchronized (FirebaseApp.LOCK) {
            FirebaseApp.INSTANCES.clear();
        }
        // The default Remote Config of the freshly started FirebaseApp, taken from its component
        // runtime.
        config = FirebaseApp.initializeApp(app).componentRuntime.get(RemoteConfigComponent.class).getDefault();
        // These statics survive between tests, so they are reset here; a lastAdShownTime left one
        // second in the past would put the next interstitial inside the time cap.
        OpenAppAd.isAdShowing = false;
        BleApp.lastAdShownTime = 0;
        // The feature, an enabled adapter and the scan and connect permissions let the Bluetooth
        // screens set up with a working adapter.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
    }

    @After
    public void tearDown() {
        // failLoads is static, so a failing test's setting would otherwise make every later load
        // fail too.
        MobileAds.failLoads = false;
        // The next test's application starts the registry again, with the shipped config values.
        synchronized (FirebaseApp.LOCK) {
            FirebaseApp.INSTANCES.clear();
        }
    }

    /**
     * BleApp registers OpenAppAd as activity lifecycle callbacks, so it is found in the
     * application's private callback list by reflection; the first match is returned.
     */
    private OpenAppAd openAppAd() {
        for (Object callbacks : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (callbacks instanceof OpenAppAd) {
                return (OpenAppAd) callbacks;
            }
        }
        throw new AssertionError("BleApp registered no OpenAppAd");
    }

    private static String nextScreen(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so a second call gives null until
        // another screen is started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Taking the screen to stopped and back to resumed sends the app to the background and returns
     * it to the foreground, which is what triggers the app-open ad.
     */
    private static void returnTo(ActivityController<?> screen) {
        screen.pause().stop();
        screen.restart().resume();
    }

    @Test
    public void nativeCardsFillWithLayoutType1To3() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindDistance distance = Robolectric.buildActivity(FindDistance.class).setup().get();
        Intent intent = new Intent(app, FindDistancedetails.class)
                .putExtra("device", BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        FindDistancedetails details = Robolectric.buildActivity(FindDistancedetails.class, intent).setup().get();
        // Runs the native loads posted during setup, so all three cards are filled before they are
        // read.
        idle(0);
        View type1 = ((ViewGroup) main.findViewById(R.id.native_card)).getChildAt(0);
        assertTrue(type1 instanceof NativeAdView);
        assertEquals("Ad", text(type1, R.id.ad_attribution));
        assertEquals("Test Ad: native headline", text(type1, R.id.ad_headline));
        // One shared line: the body wins over the advertiser.
        assertEquals("This is a test ad served without a network.", text(type1, R.id.ad_advertiser));
        View type2 = ((ViewGroup) distance.findViewById(R.id.native_card)).getChildAt(0);
        // The native format hides the banner's container.
        assertEquals(View.GONE, distance.findViewById(R.id.adView).getVisibility());
        assertEquals("Test advertiser", text(type2, R.id.ad_advertiser));
        // The FindDistance card shows both the advertiser line and the stars.
        assertEquals(View.VISIBLE, type2.findViewById(R.id.ad_stars).getVisibility());
        View type3 = ((ViewGroup) details.findViewById(R.id.details_native_card)).getChildAt(0);
        assertEquals("Open", text(type3, R.id.ad_call_to_action));
        // A rating replaces the advertiser line with the stars.
        assertEquals(View.GONE, type3.findViewById(R.id.ad_advertiser).getVisibility());
        assertEquals(View.VISIBLE, type3.findViewById(R.id.ad_stars).getVisibility());
    }

    @Test
    public void disabledPlacementHidesTheCard() {
        // Only the FindDistance placement is switched off, so its card stays hidden and is never
        // given a view.
        config.values.setProperty("json_ads", "{\"native_find_distance\": false}");
        FindDistance distance = Robolectric.buildActivity(FindDistance.class).setup().get();
        idle(0);
        ViewGroup card = distance.findViewById(R.id.native_card);
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(0, card.getChildCount());
    }

    @Test
    public void malformedJsonAdsCountsAsDisabledAndIsReported() throws Exception {
        config.values.setProperty("json_ads", "{not json");
        FindDistance distance = Robolectric.buildActivity(FindDistance.class).setup().get();
        idle(0);
        assertEquals(View.GONE, distance.findViewById(R.id.native_card).getVisibility());
        // The report may be written after setup returns, so the file is re-read every 100 ms, up
        // to 50 times (five seconds), until it names the exception; on failure the assertion shows
        // what was read.
        File report = new File(app.getFilesDir(), "crashlytics-nonfatal.txt");
        String content = "";
        for (int i = 0; i < 50 && !content.contains("JSONException"); i++) {
            Thread.sleep(100);
            content = report.exists() ? new String(Files.readAllBytes(report.toPath())) : "";
        }
        assertTrue(content, content.contains("org.json.JSONException"));
    }

    @Test
    public void bannerLoadsCollapsibleIntoItsContainer() {
        config.values.setProperty("type_ad_format", "format_banner");
        FindDistance distance = Robolectric.buildActivity(FindDistance.class).setup().get();
        idle(0);
        ViewGroup container = distance.findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        // The activity's adView is the collapsible banner itself, placed as the container's only
        // child.
        assertSame(distance.adView, container.getChildAt(0));
        assertEquals("Test Ad: collapsible banner (bottom)", ((TextView) distance.adView.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, distance.findViewById(R.id.native_card).getVisibility());
    }

    @Test
    public void connectivityReceiverSetsIsAdEnable() {
        FindDistance distance = Robolectric.buildActivity(FindDistance.class).setup().get();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Capabilities with no transport make the receiver clear isAdEnable; a Wi-Fi transport
        // sets it again.
        NetworkCapabilities none = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), none);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertFalse(distance.isAdEnable);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertTrue(distance.isAdEnable);
    }

    @Test
    public void interstitialShowsDialogLoadsProceedsAndShowsTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        main.findViewById(R.id.btn_identify).performClick();
        // The click puts up the loading dialog and holds back the next screen until the ad has
        // loaded.
        assertTrue(main.loadingDialog.isShowing());
        assertNull(nextScreen(main));
        idle(0);
        assertEquals(IdentifiedDevices.class.getName(), nextScreen(main));
        assertFalse(main.loadingDialog.isShowing());
        // Shown, then dismissed: the time is recorded and the flag cleared.
        assertTrue(BleApp.lastAdShownTime > 0);
        assertNull(main.interstitialAd);
        assertFalse(OpenAppAd.isAdShowing);
    }

    @Test
    public void interstitialInsideTheTimeCapProceedsWithoutAnAd() {
        // One second ago lies inside the cap, so the click starts the next screen at once, with no
        // dialog, no load and no new show time.
        long lastAd = System.currentTimeMillis() - 1000;
        BleApp.lastAdShownTime = lastAd;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        main.findViewById(R.id.btn_identify).performClick();
        assertFalse(main.loadingDialog.isShowing());
        assertEquals(IdentifiedDevices.class.getName(), nextScreen(main));
        idle(0);
        assertEquals(lastAd, BleApp.lastAdShownTime);
        assertFalse(main.interstitialLoading);
    }

    @Test
    public void failedLoadsWalkTheUnitIdsAndStop() {
        MobileAds.failLoads = true;
        OpenAppAd open = openAppAd();
        // A second id is added for the app-open ad and for the interstitial; the first failure
        // moves each index from 0 to 1 and schedules a retry.
        open.adUnitIds.add(R.string.app_open_ad_unit_id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.interstitialAdUnitIds.add(R.string.interstitial_ad_unit_id);
        idle(0);
        // One native id: the walk stops after it and the card stays empty.
        assertEquals(1, main.nativeIndex);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.native_card)).getChildCount());
        assertEquals(1, open.adUnitIndex);
        main.findViewById(R.id.btn_identify).performClick();
        idle(0);
        assertEquals(1, main.interstitialIndex);
        assertNull(nextScreen(main));
        // The second ids are tried one second later; both fail, the walk stops and the screen moves on.
        idle(1000);
        // The second failure puts each index back to 0 and ends the walk, so the interstitial lets
        // the screen go on without an ad and no show time is recorded.
        assertEquals(0, main.interstitialIndex);
        assertEquals(IdentifiedDevices.class.getName(), nextScreen(main));
        assertEquals(0, BleApp.lastAdShownTime);
        assertEquals(0, open.adUnitIndex);
        assertFalse(open.isAdLoading);
        // The app-open walk also stopped empty: nothing loading and no ad kept.
        assertNull(open.appOpenAd);
    }

    @Test
    public void appOpenAdShowsOnReturnThenReloads() {
        OpenAppAd open = openAppAd();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        AppOpenAd first = open.appOpenAd;
        // The app-open ad was loaded while the first screen was set up.
        assertNotNull(first);
        returnTo(screen);
        assertTrue(open.adDialog.isShowing());
        // After 500 ms the loaded ad is shown on the activity; once it is dismissed the dialog is
        // gone and a new ad has loaded in place of the first.
        idle(500);
        assertFalse(open.adDialog.isShowing());
        assertFalse(OpenAppAd.isAdShowing);
        assertNotNull(open.appOpenAd);
        assertNotSame(first, open.appOpenAd);
    }

    @Test
    public void openedCardAdHoldsBackTheAppOpenAdUntilReset() {
        OpenAppAd open = openAppAd();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        View ad = ((ViewGroup) screen.get().findViewById(R.id.native_card)).getChildAt(0);
        // Tapping the card's call-to-action sets isAdShowing, so on return to the foreground no
        // dialog is made.
        ad.findViewById(R.id.ad_call_to_action).performClick();
        assertTrue(OpenAppAd.isAdShowing);
        returnTo(screen);
        assertNull(open.adDialog);
        // A second of posted work later the flag is clear again, so the next return may show the
        // app-open ad.
        idle(1000);
        assertFalse(OpenAppAd.isAdShowing);
    }
}
