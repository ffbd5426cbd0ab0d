package app.click;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnero.bluetooth.device.headset.finder.AppGuidActivity;

public final class OnboardingPageListener implements ViewPager.OnPageChangeListener {
    public final AppGuidActivity activity;

    public OnboardingPageListener(AppGuidActivity appGuidActivity) {
        this.activity = appGuidActivity;
    }

    // Updates the dots and the button labels for the given page.
    @Override
    public final void onPageSelected(int position) {
        AppGuidActivity appGuidActivity = this.activity;
        appGuidActivity.addDots(position);
        // The last page swaps the next label and hides skip. Every other page restores the label
        // and shows skip.
        if (position == appGuidActivity.layoutIds.length - 1) {
            appGuidActivity.nextButton.setText(appGuidActivity.getString(2131951856));
            appGuidActivity.skipButton.setVisibility(View.GONE);
            return;
        }
        appGuidActivity.nextButton.setText(appGuidActivity.getString(2131951819));
        appGuidActivity.skipButton.setVisibility(View.VISIBLE);
    }
}
