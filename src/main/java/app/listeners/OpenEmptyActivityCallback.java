/*
 * Starts EmptyActivity from the stored MainActivity when the interstitial manager calls
 * onAdClosed; ActionClickListener5 creates it for kind 1.
 */
package app.listeners;

import android.content.Intent;

import com.calbedor.directchatforwa.activity.EmptyActivity;
import com.calbedor.directchatforwa.activity.MainActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class OpenEmptyActivityCallback implements InterstitialManager.AdCloseListener {
    public final MainActivity activity;

    public OpenEmptyActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClosed(String str) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.INITIAL_ZERO;
        NullChecks.checkNotNullParameter(mainActivity, "this$0");
        // The onAdClosed argument is not used, and the intent carries no extras.
        mainActivity.startActivity(new Intent(mainActivity, EmptyActivity.class));
    }
}
