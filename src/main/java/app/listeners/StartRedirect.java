/*
 * Ad-close callback that moves from the first start screen to StartActivity once the interstitial
 * ends. It keeps only the Start1Activity given at construction and does not finish that activity
 * here.
 */
package app.listeners;

import android.content.Intent;

import com.calbedor.directchatforwa.activity.Start1Activity;
import com.calbedor.directchatforwa.activity.StartActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class StartRedirect implements InterstitialManager.AdCloseListener {
    public final Start1Activity activity;

    @Override
    public final void onAdClosed(String source) {
        final Start1Activity startActivity = this.activity;
        int i2 = Start1Activity.DEFAULT_STATE;
        NullChecks.checkNotNullParameter(startActivity, "this$0");
        startActivity.startActivity(new Intent(startActivity, StartActivity.class));
    }

    public StartRedirect(final Start1Activity activity) {
        this.activity = activity;
    }

}
