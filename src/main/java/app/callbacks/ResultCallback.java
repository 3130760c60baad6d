package app.callbacks;

import android.content.Intent;

import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

import app.util.InterstitialManager;

/**
 * Runs after an interstitial closes; the kind picks where to go, and the host must be of the type
 * that kind expects:
 * 1 - HowToUseActivity1 (onboarding opened from the splash): opens MainActivity and closes the
 *     onboarding screens;
 * 3 - SelectionSimpleActivity (WhatsApp cleaner): opens the images screen with the images folder
 *     ("path", null when not set), "isFrom" = the WhatsApp package and the granted tree ("uri").
 */
public final class ResultCallback implements InterstitialManager.AdCloseListener {
    public final Object host;
    public final int kind;

    public ResultCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAdClosed(String result) {
        switch (kind) {
            case 1: {
                HowToUseActivity1 activity = (HowToUseActivity1) host;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finishOnboarding();
                return;
            }
            case 3: {
                SelectionSimpleActivity activity = (SelectionSimpleActivity) host;
                File dir = activity.imagesDir;
                activity.startActivity(new Intent(activity, MediaImageActivity.class)
                        .putExtra("path", dir != null ? dir.getAbsolutePath() : null)
                        .putExtra("isFrom", "com.whatsapp")
                        .putExtra("uri", activity.waUri));
                return;
            }
            default:
        }
    }
}
