/*
 * Screen showing a looping Lottie animation, a back button, one ad slot and a send button handled
 * by ActivityClickListener3. Back, whether from the button or the system, only finishes the
 * activity.
 */
package com.calbedor.directchatforwa.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.ActivityClickListener3;

public class EmptyActivity extends AppCompatActivity {


    public static final int EMPTY_CODE = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        LottieAnimationView lottieAnimationView = findViewById(R.id.lottieEmpty);
        // Loaded by asset name and set to loop before playback starts.
        lottieAnimationView.setAnimation("lottie_empty.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A frequency of 1 shows a native ad in the large frame; otherwise a banner goes in the
        // small frame.
        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(EmptyActivity.this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
        } else {
            NativeAdHelper.loadBannerAd(EmptyActivity.this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        }

        findViewById(R.id.b_send).setOnClickListener(new ActivityClickListener3(this, 0));

    }

    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
