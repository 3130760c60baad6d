/*
 * A start screen whose start button is handled by DialogClickListener3 with argument 2, plus an ad
 * slot chosen by the ad frequency setting; back opens ExitActivity.
 */
package com.calbedor.directchatforwa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.DialogClickListener3;

public final class Start1Activity extends AppCompatActivity {
    public TextView startButton;

    public static final int DEFAULT_STATE = 0;

    public Start1Activity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start1);
        View startVIew = findViewById(R.id.startStart);
        startButton = (TextView) startVIew;
        startButton.setOnClickListener(new DialogClickListener3(this, 2));
        // A frequency of 1 shows a large native ad in framLarge/rlNative; any other value shows a
        // banner in framSmall/rlBanner.
        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative), 1);
        } else {
            NativeAdHelper.loadBannerAd(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), 1);
        }
    }

    /**
     * Does not call super, so this activity stays open under ExitActivity instead of finishing.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }
}
