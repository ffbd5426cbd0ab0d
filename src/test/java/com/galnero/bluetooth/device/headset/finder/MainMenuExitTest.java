/*
 * Checks MainActivity's popup menu and its exit dialog after the terms were accepted, with views
 * and menu items addressed by raw resource ids. Each test starts from a fresh MainActivity with
 * the Bluetooth feature reported present and "idName" set to 4.
 */
package com.galnero.bluetooth.device.headset.finder;

import static com.galnero.bluetooth.device.headset.finder.FirstRunTest.next;
import static com.galnero.bluetooth.device.headset.finder.FirstRunTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainMenuExitTest {
    MainActivity main;

    @Before
    public void openMain() {
        // This is set before setup, so MainActivity is created on a device that reports Bluetooth.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        prefs().edit().putInt("idName", 4).commit();
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void menuOpensGuideOnTopThenTermsInsteadOfMain() {
        // Clicking this view opens the menu. The item click is then fed straight to the listener
        // the popup holds, without showing the menu.
        main.findViewById(2131361907).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2131361875));
        Intent guideIntent = next(main);
        assertEquals(AppGuidActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The guide opens on top, and MainActivity stays alive.
        assertFalse(main.isFinishing());
        // After acceptance the guide only closes: Skip does not reopen the terms.
        AppGuidActivity guide = Robolectric.buildActivity(AppGuidActivity.class, guideIntent).setup().get();
        guide.skipButton.performClick();
        assertNull(next(guide));
        assertTrue(guide.isFinishing());
        // The other menu item replaces MainActivity with the terms screen: the terms are started
        // and MainActivity finishes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2131362240));
        assertEquals(TermsandConditionspage.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backShowsExitDialogNoStaysYesCloses() {
        // Back opens an "Exit" dialog. One button only dismisses it and leaves MainActivity
        // running; the other finishes MainActivity. The second back shows a new dialog, so its
        // button is looked up again.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) dialog.findViewById(2131362444)).getText().toString());
        dialog.findViewById(2131361901).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(2131361910).performClick();
        assertTrue(main.isFinishing());
    }
}
