/*
 * Second onboarding screen, set up like HowToUseActivity0 with the "fromSplash" flag, one ad slot
 * and a next button handled by OptionClickListener. finishOnboarding closes both onboarding
 * screens through their static instance fields.
 */
package com.calbedor.directchatforwa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.OptionClickListener;

public final class HowToUseActivity1 extends AppCompatActivity {

    public boolean openedFromSplash;

    public static HowToUseActivity1 instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Published before the layout is set, so finishOnboarding can reach this screen from the
        // start of creation.
        instance = this;
        setContentView(R.layout.activity_how_to_use1);

        if (getIntent() != null) {
            openedFromSplash = getIntent().getBooleanExtra("fromSplash", false);
        }

        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(HowToUseActivity1.this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative), 1);
        }else {
            NativeAdHelper.loadBannerAd(HowToUseActivity1.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), 1);
        }

        View viewById = findViewById(R.id.howtouse1next);
        ((LinearLayout) viewById).setOnClickListener(new OptionClickListener(this, 0));

    }

    /**
     * Each finish sits in its own try, so a failure on the first screen still lets the second
     * close; a null instance is skipped.
     */
    public final void finishOnboarding() {
        try {
            Activity activity = HowToUseActivity0.instance;
            if (activity != null) {
                activity.finish();
            }
        } catch (Exception e) {
        }

        try {
            Activity activity = HowToUseActivity1.instance;
            if (activity != null) {
                activity.finish();
            }
        } catch (Exception e) {
        }
    }
}
