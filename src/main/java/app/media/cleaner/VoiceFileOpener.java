/*
 * Ad-close callback for InterstitialManager that opens MediaVoiceFileActivity from a
 * SelectionBussinessActivity. It passes the voice notes folder path, a source package name and the
 * activity's documentsUri as extras.
 */
package app.media.cleaner;

import android.content.Intent;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class VoiceFileOpener implements InterstitialManager.AdCloseListener {
    public final SelectionBussinessActivity activity;

    public VoiceFileOpener(SelectionBussinessActivity activity) {
        this.activity = activity;
    }

    /**
     * The string handed in by the ad manager is ignored, so the same screen opens whatever value
     * arrives.
     */
    @Override public final void onAdClosed(String str) {
        SelectionBussinessActivity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "this$0");
        // path is null when voiceNotesDir is not set; isFrom names the business app's package, and
        // uri is forwarded as-is.
        activity.startActivity(new Intent(activity, MediaVoiceFileActivity.class).
                putExtra("path", activity.voiceNotesDir != null ? activity.voiceNotesDir.getAbsolutePath() : null).
                putExtra("isFrom", "com.whatsapp.w4b").
                putExtra("uri", activity.documentsUri));
    }
}
