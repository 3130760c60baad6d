/*
 * Home screen of the quotes section. It looks up eleven image buttons, fills one ad slot and gives
 * each button its own listener object, built with this activity and an int. openCategory shows an
 * interstitial through the InterstitialManager singleton. It passes a QuotesListCallback holding
 * the category id, so what follows the ad is handled by that callback.
 */
package com.calbedor.directchatforwa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.ActionClickListener4;
import app.listeners.ActionClickListener7;
import app.listeners.ActivityClickListener3;
import app.listeners.DialogClickListener3;
import app.listeners.DialogClickListener4;
import app.listeners.PlaybackClickListener;
import app.listeners.DurationClickListener;
import app.listeners.MediaSelectListener;
import app.listeners.NavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.OptionClickListener2;
import app.listeners.QuotesListCallback;
import app.listeners.TabClickListener;
import app.util.InterstitialManager;

public final class QuotesHomeActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from layout ids of matching names; the business button's id is spelled
     * btnBussiness.
     */
    public ImageView backButton, funnyButton, bestButton, coolButton, loveButton, cleverButton;
    public ImageView cuteButton, fitnessButton, artButton, sadButton, businessButton;

    public static final int EMPTY_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_home);

        findViewById(R.id.btnBack).setOnClickListener(new NavClickListener(this, 2));

        View viewById = findViewById(R.id.btnBack);
        backButton = (ImageView) viewById;

        View viewById2 = findViewById(R.id.btnFunny);
        funnyButton = (ImageView) viewById2;

        View viewById3 = findViewById(R.id.btnBest);
        bestButton = (ImageView) viewById3;

        View viewById4 = findViewById(R.id.btnCool);
        coolButton = (ImageView) viewById4;

        View viewById5 = findViewById(R.id.btnLove);
        loveButton = (ImageView) viewById5;

        View viewById6 = findViewById(R.id.btnClever);
        cleverButton = (ImageView) viewById6;

        View viewById7 = findViewById(R.id.btnCute);
        cuteButton = (ImageView) viewById7;

        View viewById8 = findViewById(R.id.btnFitness);
        fitnessButton = (ImageView) viewById8;

        View viewById9 = findViewById(R.id.btnArt);
        artButton = (ImageView) viewById9;

        View viewById10 = findViewById(R.id.btnSad);
        sadButton = (ImageView) viewById10;

        View viewById11 = findViewById(R.id.btnBussiness);
        businessButton = (ImageView) viewById11;

        // A frequency of 1 puts a native ad in the large frame; otherwise a banner goes in the
        // small frame.
        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(QuotesHomeActivity.this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative), 1);
        }else {
            NativeAdHelper.loadBannerAd(QuotesHomeActivity.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), 1);
        }

        backButton.setOnClickListener(new DialogClickListener3(this, 1));

        // Every button gets a different listener class, and the int passed with this activity
        // differs between them (0, 1 or 2).
        funnyButton.setOnClickListener(new PlaybackClickListener(this, 1));

        bestButton.setOnClickListener(new ActionClickListener4(this, 0));

        coolButton.setOnClickListener(new NavigationClickListener(this, 1));

        loveButton.setOnClickListener(new OptionClickListener2(this, 1));

        cleverButton.setOnClickListener(new DialogClickListener4(this, 1));

        cuteButton.setOnClickListener(new MediaSelectListener(this, 1));

        fitnessButton.setOnClickListener(new DurationClickListener(this, 1));

        businessButton.setOnClickListener(new TabClickListener(this, 0));

        artButton.setOnClickListener(new ActivityClickListener3(this, 2));

        sadButton.setOnClickListener(new ActionClickListener7(this, 2));
    }

    /**
     * categoryId is captured in the callback, and this activity is the context for the
     * interstitial.
     */
    public final void openCategory(String categoryId) {
        InterstitialManager.getInstance().showInterstitial(QuotesHomeActivity.this, new QuotesListCallback(this, categoryId));
    }
}
