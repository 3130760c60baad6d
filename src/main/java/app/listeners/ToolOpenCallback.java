/*
 * Runs when an interstitial ad closes and opens the next screen, chosen by the action code set at
 * construction; the result string is not read. Code 0 moves from onboarding to Start1Activity, and
 * code 1 opens TextMagicActivity from the tools screen. Any other code opens MediaGifActivity for
 * the business app, passing the GIF folder path, the package name and documentsUri as extras. The
 * target is cast in each branch, so an activity of the wrong type fails with ClassCastException
 * only when the ad closes.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InterstitialManager;
import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.activity.Start1Activity;
import com.calbedor.directchatforwa.activity.TextMagicActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;

public final class ToolOpenCallback implements InterstitialManager.AdCloseListener {

    /**
     * 0 and 1 have their own cases, and all other values, negatives included, use the default.
     */
    public final int action;
    public final Object target;

    @Override // app.util.InterstitialManager.AdCloseListener
    public final void onAdClosed(String result) {
        switch (this.action) {
            case 0:
                HowToUseActivity1 howToUseActivity1 = (HowToUseActivity1) this.target;
                HowToUseActivity1 current = HowToUseActivity1.instance;
                howToUseActivity1.startActivity(new Intent(howToUseActivity1, Start1Activity.class));
                // The next screen is started before finishOnboarding runs on the current activity.
                howToUseActivity1.finishOnboarding();
                return;
            case 1:
                MoreToolsActivity moreToolsActivity = (MoreToolsActivity) this.target;
                int toolsInitial = MoreToolsActivity.INITIAL_ZERO;
                moreToolsActivity.startActivity(new Intent(moreToolsActivity, TextMagicActivity.class));
                return;
            default:
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.target;
                Intent intent = new Intent(selectionBussinessActivity, MediaGifActivity.class);
                File gifDir = selectionBussinessActivity.gifDir;
                String path;
                // A null gifDir is passed on as a null "path" extra instead of failing here.
                if (gifDir != null) {
                    path = gifDir.getAbsolutePath();
                } else {
                    path = null;
                }
                // "isFrom" carries the business package name. "uri" passes the activity's documentsUri
                // unchanged.
                selectionBussinessActivity.startActivity(intent.putExtra("path", path).putExtra("isFrom", "com.whatsapp.w4b").putExtra("uri", selectionBussinessActivity.documentsUri));
                return;
        }
    }

    public ToolOpenCallback(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
