/*
 * Acts as the ad-close callback for the interstitial manager and starts AllVideosActivity from the
 * stored MainActivity. The string passed to onAdClosed is ignored, so every close leads to the
 * same screen.
 */
package app.listeners;

import android.content.Intent;

import app.util.InterstitialManager;

import com.calbedor.directchatforwa.activity.AllVideosActivity;
import com.calbedor.directchatforwa.activity.MainActivity;

final public class OpenAllVideosCallback implements InterstitialManager.AdCloseListener {

    public final MainActivity activity;

    public OpenAllVideosCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed(String str) {
        MainActivity activity = this.activity;
        int i = MainActivity.INITIAL_ZERO;
        activity.startActivity(new Intent(activity, AllVideosActivity.class));
    }
}
