/*
 * Supplies the onboarding ViewPager with one page for each entry in the activity's layoutIds. Each
 * layout is inflated when the pager asks for it, and each page is identified by its root view.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.galnero.bluetooth.device.headset.finder.AppGuidActivity;

public final class OnboardingPagerAdapter
extends PagerAdapter {
    public final AppGuidActivity activity;

    public OnboardingPagerAdapter(AppGuidActivity appGuidActivity) {
        this.activity = appGuidActivity;
    }

    @Override
    public final int getCount() {
        return this.activity.layoutIds.length;
    }

    // Each page is the guide layout at its position, added to the pager.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(this.activity).inflate(this.activity.layoutIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // matches the two.
        return view == object;
    }
}
