/*
 * First onboarding screen: it records whether it was opened with the "fromSplash" extra, fills one
 * ad slot and hands its next button to MenuClickListener. It exposes itself through the static
 * instance, so HowToUseActivity1.finishOnboarding can close it.
 */
package com.calbedor.directchatforwa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.MenuClickListener;

public final class HowToUseActivity0 extends AppCompatActivity {

    public boolean openedFromSplash;
    public LinearLayout nextButton;

    /**
     * Points at the live screen while it exists; reset in onDestroy.
     */
    public static HowToUseActivity0 instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_use0);
        instance = this;

        if (getIntent() != null) {
            openedFromSplash = getIntent().getBooleanExtra("fromSplash", false);
        }


        View viewById = findViewById(R.id.howtouse0next);
        nextButton = (LinearLayout) viewById;

        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(HowToUseActivity0.this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative), 1);
        }else {
            NativeAdHelper.loadBannerAd(HowToUseActivity0.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), 1);
        }


        nextButton.setOnClickListener(new MenuClickListener(this, 0));
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this object, so destroying an older instance does
        // not drop a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
