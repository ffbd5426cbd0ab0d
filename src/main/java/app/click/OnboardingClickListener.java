/*
 * Moves the user through onboarding. The guide screen leads to the terms screen, which leads to
 * MainActivity, and each step finishes the screen it leaves. Variant 4 changes the flow: leaving
 * the guide then opens nothing, and accepting the terms stores no preferences.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.galnero.bluetooth.device.headset.finder.AppGuidActivity;
import com.galnero.bluetooth.device.headset.finder.TermsandConditionspage;
import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

public final class OnboardingClickListener implements View.OnClickListener {
    // 0: leave the guide, 1: go to the next page, otherwise: accept the terms
    public final int kind;
    /**
     * Must be an AppGuidActivity for kinds 0 and 1, and a TermsandConditionspage for any other
     * kind.
     */
    public final AppCompatActivity target;
    public final int variant;

    public OnboardingClickListener(AppCompatActivity activity, int variant, int kind) {
        this.kind = kind;
        this.target = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        AppCompatActivity activity = this.target;
        switch (this.kind) {
            default: {
                TermsandConditionspage conditionsPage = (TermsandConditionspage) activity;
                // Variant 4 skips saving; any other variant stores name and idName 4 in
                // MyPrefsFile (private mode) before leaving.
                if (variant != 4) {
                    SharedPreferences.Editor editor = conditionsPage.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
                    editor.putString("name", "BTapp");
                    editor.putInt("idName", 4);
                    editor.apply();
                }
                // If a MainActivity is already in the task, CLEAR_TOP brings it forward and closes
                // the activities above it.
                conditionsPage.startActivity(new Intent(conditionsPage.getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                conditionsPage.finish();
                return;
            }
            case 1: {
                AppGuidActivity appGuidActivity = (AppGuidActivity) activity;
                int currentItem = appGuidActivity.viewPager.getCurrentItem();
                ViewPager viewPager = appGuidActivity.viewPager;
                int pageCount = appGuidActivity.layoutIds.length;
                // On the last page Next works like skip; for example, with 3 layouts that is index
                // 2. Earlier pages move forward by one.
                if (currentItem == pageCount - 1) {
                    if (variant != 4) {
                        appGuidActivity.startActivity(new Intent(appGuidActivity, TermsandConditionspage.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    appGuidActivity.finish();
                    return;
                }
                if (currentItem < pageCount) {
                    viewPager.setCurrentItem(currentItem + 1);
                    return;
                }
                return;
            }
            case 0: 
        }
        AppGuidActivity appGuidActivity = (AppGuidActivity) activity;
        if (variant != 4) {
            appGuidActivity.startActivity(new Intent(appGuidActivity, TermsandConditionspage.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        appGuidActivity.finish();
    }
}
