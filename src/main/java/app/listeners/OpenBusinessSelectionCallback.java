/*
 * Launches SelectionBussinessActivity with the stored selection string as its "selection" extra
 * when the interstitial manager calls onAdClosed.
 */
package app.listeners;

import android.content.Intent;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.util.InterstitialManager;

public final class OpenBusinessSelectionCallback implements InterstitialManager.AdCloseListener {
    public final MainActivity activity;
    public final String selection;

    /**
     * Both values are captured here and read later, when the ad closes.
     */
    public OpenBusinessSelectionCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.selection = str;
    }

    @Override
    public final void onAdClosed(String str) {
        MainActivity mainActivity = this.activity;
        String str2 = this.selection;
        int i = MainActivity.INITIAL_ZERO;
        NullChecks.checkNotNullParameter(mainActivity, "this$0");
        NullChecks.checkNotNullParameter(str2, "$selection");
        // The string passed to onAdClosed is ignored, so only the selection captured at
        // construction reaches the new screen.
        mainActivity.startActivity(new Intent(mainActivity, SelectionBussinessActivity.class).putExtra("selection", str2));
    }
}
