/*
 * Builds the settings screen: it binds four option rows and a version label from activity_setting,
 * shows a banner ad in its card and gives each row a click listener from app.listeners with a
 * fixed numeric argument. Nothing is read back from those listeners here.
 */
package com.calbedor.directchatforwa.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener5
import app.listeners.ActionClickListener6
import app.listeners.MultiClickListener2
import com.calbedor.directchatforwa.R
import admanager.AdManager

class SettingActivity : AppCompatActivity() {
    lateinit var settingShare : LinearLayout
    lateinit var settingRate : LinearLayout
    lateinit var settingPrivacy : LinearLayout
    lateinit var settingHowToUse : LinearLayout
    /**
     * Looked up on first access, which happens inside onCreate after setContentView.
     */
    private val appVersion: TextView by lazy { findViewById(R.id.app_version) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        settingShare = findViewById(R.id.settingShare)
        settingRate = findViewById(R.id.settingRate)
        settingPrivacy = findViewById(R.id.settingPrivacy)
        val about : LinearLayout = findViewById(R.id.settingAppVersion)
        settingHowToUse = findViewById(R.id.settingHowToUse)
        // The version text is a fixed string, not read from the package.
        appVersion.text = "App Version 10.0"

        val cardBanner : RelativeLayout  = findViewById(R.id.cardBAnner)
        // The AdManager singleton puts the banner into admobBanner inside cardBanner.
        AdManager.getInstance().showBanner(this, findViewById(R.id.admobBanner), cardBanner)
        // Each row gets its own listener object that holds this activity and a number.
        settingShare.setOnClickListener(MultiClickListener2(this, 3))
        settingRate.setOnClickListener(ActionClickListener5(this, 2))
        settingPrivacy.setOnClickListener(ActionClickListener3(this,2))
        settingHowToUse.setOnClickListener(ActionClickListener6(this, 1))
    }

    companion object {
        const val NO_FLAG = 0
        const val DEFAULT_STATE = 0
    }

}
