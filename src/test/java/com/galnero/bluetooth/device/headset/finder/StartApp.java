/*
 * Walks the launcher's first run under Robolectric with native graphics on a 360 x 640 dp xhdpi
 * screen: splash, guide, terms, main. open builds each next screen from the intent the previous
 * one started. save renders it to a numbered PNG under target/screens and prints its visible text.
 * The steps must run in this order, since each screen is reached only through the intent its
 * predecessor recorded.
 */
package com.galnero.bluetooth.device.headset.finder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Opens the app from its launcher entry as a new user would and walks the first run: splash, guide
 * (Next to the last page), terms (tick, accept), main. Each screen goes to target/screens/ as a PNG
 * and its visible text is printed. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Counts saved screens so file names sort in capture order; shared by every save call in the
     * run.
     */
    private int shot = 0;

    @Test
    public void firstRun() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A phone with Bluetooth.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launch);
        save(splash, "splash");
        // One second of looper time lets the splash run its delayed start of the guide.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity guide = open(shadowOf(splash).getNextStartedActivity());
        save(guide, "guide");
        // Two Next taps reach the last guide page, captured as guide-last; the third tap leaves
        // the guide for the terms.
        View next = guide.findViewById(R.id.guide_next);
        next.performClick();
        next.performClick();
        save(guide, "guide-last");
        next.performClick();
        Activity terms = open(shadowOf(guide).getNextStartedActivity());
        // The box is ticked before Accept; the screen reached after Accept is checked to be
        // MainActivity at the end.
        terms.findViewById(R.id.terms_check).performClick();
        save(terms, "terms");
        terms.findViewById(R.id.terms_accept).performClick();
        Activity main = open(shadowOf(terms).getNextStartedActivity());
        // Main's looper is drained so work posted during its startup has run before the capture.
        shadowOf(main.getMainLooper()).idle();
        save(main, "main");
        assertEquals(MainActivity.class, main.getClass());
    }

    private Activity open(Intent intent) throws Exception {
        // The class is looked up by name from the intent's component, so open works for whichever
        // screen the previous one chose; a class that isn't an Activity fails in asSubclass with
        // ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Ends any drawable state transitions so the capture shows final states.
        root.jumpDrawablesToCurrentState();
        // 720 x 1280 px is the 360 x 640 dp screen at xhdpi's 2x density; EXACTLY specs force that
        // size whatever the window reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // ++shot runs before formatting, so the first file is 01-splash.png.
        String file = String.format("%02d-%s.png", ++shot, name);
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // A view that isn't VISIBLE is skipped with its whole subtree, so text under a hidden
        // parent is left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
