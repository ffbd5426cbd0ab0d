package com.galnero.bluetooth.device.headset.finder;

import app.click.OnboardingClickListener;
import app.click.OnboardingPageListener;
import app.click.OnboardingPagerAdapter;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The guide pages shown on a first run, and from Main's menu. Next on the last page or Skip leads
 * to the terms unless they were accepted (variant 4), then the guide only closes.
 */
public class AppGuidActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;

    public final int[] layoutIds = {R.layout.guide_page_scan, R.layout.guide_page_distance, R.layout.guide_page_paired};
    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button nextButton;
    public Button skipButton;
    public int variant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_guide);
        // idName is 4 once the terms were accepted.
        variant = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("idName", 0);
        viewPager = findViewById(R.id.guide_pager);
        dotsLayout = findViewById(R.id.guide_dots);
        nextButton = findViewById(R.id.guide_next);
        skipButton = findViewById(R.id.guide_skip);
        viewPager.setAdapter(new OnboardingPagerAdapter(this));
        viewPager.addOnPageChangeListener(new OnboardingPageListener(this));
        addDots(START_INDEX);
        nextButton.setOnClickListener(new OnboardingClickListener(this, variant, 1));
        skipButton.setOnClickListener(new OnboardingClickListener(this, variant, 0));
    }

    // One dot per page; the dot of the current page is coloured.
    public final void addDots(int position) {
        dotsLayout.removeAllViews();
        for (int i = 0; i < layoutIds.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u25CF");
            dot.setTextSize(20);
            dot.setPadding(8, 0, 8, 0);
            dot.setTextColor(i == position ? 0xFF1565C0 : 0xFFBDBDBD);
            dotsLayout.addView(dot);
        }
    }
}
