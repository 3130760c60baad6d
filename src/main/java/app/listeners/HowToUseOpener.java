/*
 * Ad-close callback for the settings screen that opens the how-to-use screen once the interstitial
 * ends, with the fromSplash extra set to false. It holds only the settings activity given at
 * construction and starts the new screen from it.
 */
package app.listeners;

import android.content.Intent;

import com.calbedor.directchatforwa.activity.HowToUseActivity0;
import com.calbedor.directchatforwa.activity.SettingActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class HowToUseOpener implements InterstitialManager.AdCloseListener {
    public final SettingActivity activity;

    @Override
    public final void onAdClosed(String str) {
        SettingActivity settingActivity = this.activity;
        int i2 = SettingActivity.NO_FLAG;
        NullChecks.checkNotNullParameter(settingActivity, "this$0");
        settingActivity.startActivity(new Intent(settingActivity, HowToUseActivity0.class).putExtra("fromSplash", false));
    }

    public HowToUseOpener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }
}
