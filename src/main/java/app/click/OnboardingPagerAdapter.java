package app.click;

import android.database.DataSetObservable;

import com.galnero.bluetooth.device.headset.finder.AppGuidActivity;

/**
 * Pager adapter for the onboarding guide. It keeps the guide activity it was created with.
 */
public final class OnboardingPagerAdapter
extends F0.a_2 {
    public final AppGuidActivity activity;

    public OnboardingPagerAdapter(AppGuidActivity appGuidActivity) {
        this.activity = appGuidActivity;
        new DataSetObservable();
    }
}
