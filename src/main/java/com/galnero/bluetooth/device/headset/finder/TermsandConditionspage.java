package com.galnero.bluetooth.device.headset.finder;

import app.click.ActivityClickListener;
import app.click.CheckChangeListener;
import app.click.MultiActionClickListener;
import app.click.OnboardingClickListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shows the terms. Accept stays disabled until the checkbox is ticked; accepting saves idName 4 and
 * opens MainActivity.
 */
public class TermsandConditionspage extends AppCompatActivity {
    public Button acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 8));
        // Same variant as the guide: 4 once the terms were accepted before.
        int variant = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).getInt("idName", 0);
        // Disabled by the layout until the checkbox is ticked.
        acceptButton = findViewById(R.id.terms_accept);
        acceptButton.setOnClickListener(new OnboardingClickListener(this, variant, 2));
        CheckBox checkBox = findViewById(R.id.terms_check);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        TextView privacy = findViewById(R.id.terms_privacy);
        privacy.setOnClickListener(new MultiActionClickListener(this, 3));
    }
}
