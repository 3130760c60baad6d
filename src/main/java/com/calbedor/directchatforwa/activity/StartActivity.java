/*
 * A home screen with start, privacy policy, rate and share buttons, each tied to a click listener,
 * and an ad slot chosen by the ad frequency setting. Back either closes the screen or opens
 * ExitActivity, depending on MyAppRepeater.getRefreshRate().
 */
package com.calbedor.directchatforwa.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.ActionClickListener4;
import app.listeners.NavigationClickListener;
import app.listeners.PlaybackClickListener;

public class StartActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * A refresh rate of 2 or more finishes this screen. Lower values, for example 1, open
     * ExitActivity and leave this one on the stack.
     */
    public void onBackPressed() {
        if(MyAppRepeater.getRefreshRate() >= 2)
        {
            finish();
        }
        else 	{
            Intent obj = new Intent(this, ExitActivity.class);
            startActivity(obj);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btnStart).setOnClickListener(new PlaybackClickListener(this,2));

        ImageView txtPP = findViewById(R.id.btnPp);
        SpannableString content = new SpannableString("Privacy Policy");
        // "Privacy Policy" has 14 characters, so the span from 0 to 14 underlines the whole
        // string.
        content.setSpan(new UnderlineSpan(), 0, 14, 0);
        txtPP.setOnClickListener(new ActionClickListener4(this,1));
        // A frequency of 1 loads a native ad into framLarge/rlNative; any other value loads a
        // banner into framSmall/rlBanner.
        if(MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
        }
        else
        {
            NativeAdHelper.loadBannerAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        }
        findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds the Play Store details URL from this app's own package name, so it
                    // follows any change of applicationId.
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(StartActivity.this, " unable to find app", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        findViewById(R.id.btnShareApp).setOnClickListener(new NavigationClickListener(this,2));

    }
}
