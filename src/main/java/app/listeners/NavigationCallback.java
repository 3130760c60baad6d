/*
 * Reacts to an interstitial ad closing by starting the next screen, chosen by the kind fixed at
 * construction. Kind 0 opens the second how-to screen and passes the openedFromSplash flag on as
 * the fromSplash extra. Any other kind opens the GIF media screen with the host's gifs directory
 * path, a fixed isFrom package name and the host's waUri. The string passed to onAdClosed is
 * ignored.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.activity.HowToUseActivity0;
import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class NavigationCallback implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object host;

    /**
     * The host must be a HowToUseActivity0 for kind 0 and a SelectionSimpleActivity for any other
     * kind, or the cast in onAdClosed throws.
     */
    public NavigationCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        host = activity;
    }

    @Override
    public final void onAdClosed(String str) {
        switch (this.kind) {
            case 0:
                HowToUseActivity0 howToUseActivity = (HowToUseActivity0) this.host;
                HowToUseActivity0 instance = HowToUseActivity0.instance;
                NullChecks.checkNotNullParameter(howToUseActivity, "this$0");
                Intent intent = new Intent(howToUseActivity, HowToUseActivity1.class);
                // Forwarding the flag lets the next screen know it sits in the splash flow too.
                intent.putExtra("fromSplash", howToUseActivity.openedFromSplash);
                howToUseActivity.startActivity(intent);
                return;
            default:
                SelectionSimpleActivity selectionActivity = (SelectionSimpleActivity) this.host;
                NullChecks.checkNotNullParameter(selectionActivity, "this$0");
                Intent gifIntent = new Intent(selectionActivity, MediaGifActivity.class);
                File gifsDir = selectionActivity.gifsDir;
                // A missing gifs directory sends a null path extra; the launch still happens.
                selectionActivity.startActivity(gifIntent
                        .putExtra("path", gifsDir != null ? gifsDir.getAbsolutePath() : null)
                        .putExtra("isFrom", "com.whatsapp")
                        .putExtra("uri", selectionActivity.waUri));
        }
    }
}
