/*
 * Shows a second screen of tool buttons with a back button, sizes the logo, buttons and captions
 * through ActivityUtils, and loads a native or banner ad by the same frequency rule as the home
 * screen. Each button gets its own listener object, built with this activity and an integer.
 */
package com.calbedor.directchatforwa.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.calbedor.directchatforwa.MyAppRepeater
import com.calbedor.directchatforwa.R

import app.listeners.ActivityClickListener2
import app.listeners.ActivityClickListener3
import app.listeners.FancyBackClickListener
import app.listeners.MenuClickListener
import app.listeners.OptionClickListener

import app.util.ActivityUtils
import ads.NativeAdHelper

class MoreToolsActivity : AppCompatActivity() {
    lateinit var btnTextMagic: ImageView
    lateinit var btnTextEmoji: ImageView
    lateinit var btnTextRepeater: ImageView
    /**
     * Lazy, so the lookup runs on first use, which happens in setSize after setContentView.
     */
    val btnFT: ImageView by lazy { findViewById<ImageView>(R.id.btnFT) }
    lateinit var btnBack: ImageView
    companion object {
        const val INITIAL_ZERO = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_tools)

        btnTextMagic = findViewById(R.id.btnTextMagic)
        btnTextEmoji = findViewById(R.id.btnTextEmoji)
        btnTextRepeater = findViewById(R.id.btnTextRepeater)
        btnBack = findViewById(R.id.btnBack)

        ActivityUtils.initScreen(this@MoreToolsActivity)
        // btnBack and the three text buttons are looked up again by id here and below rather than
        // through their fields; both lookups find the same views.
        ActivityUtils.setSize(findViewById(R.id.btnBack),70, 70,true)
        ActivityUtils.setSize(findViewById(R.id.ivMoreLogo),500, 500,true)
        ActivityUtils.setSize(btnFT,414, 418,true)

        // A frequency of exactly 1 loads a native ad into the large frame; any other value loads a
        // banner into the small frame.
        if (MyAppRepeater.getAdFrequency()==1){
            NativeAdHelper.loadNativeAd(this, findViewById(R.id.framLarge),findViewById(R.id.rlNative),1)
        }else{
            NativeAdHelper.loadBannerAd(this, findViewById(R.id.framSmall),findViewById(R.id.rlBanner),1)
        }

        ActivityUtils.setSize(findViewById(R.id.btnTextMagic),414, 418,true)
        ActivityUtils.setSize(findViewById(R.id.btnTextEmoji),414, 418,true)
        ActivityUtils.setSize(findViewById(R.id.btnTextRepeater),414, 418,true)
        ActivityUtils.setSize(findViewById(R.id.tvTextMagic),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvTextEmoji),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvTextRepeater),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvFt),395, 185,true)

        // Every listener is attached after the fields are assigned above, since using a lateinit
        // field before assignment throws.
        btnBack.setOnClickListener(ActivityClickListener3(this, 1))
        btnFT.setOnClickListener(FancyBackClickListener(this, 1))
        btnTextMagic.setOnClickListener(MenuClickListener(this, 1))
        btnTextEmoji.setOnClickListener(ActivityClickListener2(this, 0))
        btnTextRepeater.setOnClickListener(OptionClickListener(this, 1))
    }
}
