/*
 * Follows first launch from the launcher entry through the splash screen, the guide pages and the
 * terms screen, checking which activity each step starts and what it saves. The "idName" value in
 * the "MyPrefsFile" preferences marks progress. Accepting the terms writes 4, and with 4 saved the
 * splash goes straight to MainActivity. Leaving the terms by back writes 8. Ad loading is switched
 * between success and failure through the static MobileAds.failLoads flag.
 */
package com.galnero.bluetooth.device.headset.finder;

import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.clickBack;
import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * Opens the preferences file the screens write, in private mode 0, so tests can seed or read
     * "idName".
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
    }

    /**
     * Takes the next started activity off the shadow's queue. A second call returns the one after
     * it, or null when none is left.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * failLoads is static, so it is reset after each test to keep one test's failing loads out of
     * the next.
     */
    @After
    public void adsBack() {
        MobileAds.failLoads = false;
    }

    @Test
    public void launcherOpensSplashWhichShowsAppOpenAdThenOpensGuide() {
        // Resolving the package's launch intent checks the manifest entry: its component must be
        // the splash screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // idle(0) runs posted work without moving the clock, which is enough for the loading
        // dialog to appear. By 500 ms the ad has been shown.
        idle(0);
        assertTrue(splash.loadingDialog.isShowing());
        idle(500);
        assertTrue(splash.adShown);
        // With no saved "idName", the splash continues to the guide rather than to MainActivity.
        assertEquals(AppGuidActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithFailedAdGoesStraightToMainOnceAccepted() {
        // 4 is the value saved on accepting the terms, so this run skips the guide even though the
        // ad fails.
        prefs().edit().putInt("idName", 4).commit();
        MobileAds.failLoads = true;
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        idle(0);
        assertFalse(splash.adShown);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adLoadedWhilePausedIsShownByTheTimeout() {
        // The splash is paused before any time passes. Nothing is started one millisecond before
        // TIMEOUT_MILLIS, and 600 ms later the ad has been shown and the guide opened.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume().pause();
        SplashActivity splash = controller.get();
        idle(SplashActivity.TIMEOUT_MILLIS - 1);
        assertNull(next(splash));
        idle(600);
        assertTrue(splash.adShown);
        assertEquals(AppGuidActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void guidePagesFollowNextThenOpenTerms() {
        AppGuidActivity guide = Robolectric.setupActivity(AppGuidActivity.class);
        // There is one dot per page, and there are three pages.
        assertEquals(3, guide.dotsLayout.getChildCount());
        guide.nextButton.performClick();
        assertEquals(1, guide.viewPager.getCurrentItem());
        // Each Next moves one page and recolours that page's dot. Skip shows on the middle page
        // and hides on the last, where Next reads "Get Started".
        assertEquals(0xFF1565C0, ((TextView) guide.dotsLayout.getChildAt(1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, guide.skipButton.getVisibility());
        guide.nextButton.performClick();
        assertEquals("Get Started", guide.nextButton.getText().toString());
        assertEquals(View.GONE, guide.skipButton.getVisibility());
        guide.nextButton.performClick();
        Intent terms = next(guide);
        assertEquals(TermsandConditionspage.class.getName(), terms.getComponent().getClassName());
        // Comparing the whole flag value means CLEAR_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, terms.getFlags());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void acceptIsDisabledUntilCheckedThenSavesAndOpensMain() {
        TermsandConditionspage terms = Robolectric.setupActivity(TermsandConditionspage.class);
        View check = terms.findViewById(R.id.terms_check);
        assertFalse(terms.acceptButton.isEnabled());
        // The checkbox toggles the button. Checked enables it with the enabled background, and
        // unchecked disables it again.
        check.performClick();
        assertTrue(terms.acceptButton.isEnabled());
        assertEquals(R.drawable.bg_accept_enabled, shadowOf(terms.acceptButton.getBackground()).getCreatedFromResId());
        check.performClick();
        assertFalse(terms.acceptButton.isEnabled());
        check.performClick();
        // Accepting writes 4 to "idName" and then opens MainActivity.
        terms.acceptButton.performClick();
        assertEquals(4, prefs().getInt("idName", 0));
        assertEquals(MainActivity.class.getName(), next(terms).getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void privacyLineOpensTheUrl() {
        TermsandConditionspage terms = Robolectric.setupActivity(TermsandConditionspage.class);
        terms.findViewById(R.id.terms_privacy).performClick();
        Intent view = next(terms);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(terms.getString(R.string.privacy_policy_url), view.getDataString());
    }

    @Test
    public void termsBackSavesIdName8AndAsksToExit() {
        TermsandConditionspage terms = Robolectric.setupActivity(TermsandConditionspage.class);
        // false means the toolbar back did not finish the screen. Instead it saved 8 and left an
        // exit dialog open.
        assertFalse(clickBack(terms));
        assertEquals(8, prefs().getInt("idName", 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
