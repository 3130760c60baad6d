package handlers;

import android.content.Intent;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

import app.util.InterstitialManager;

/**
 * Opens the voice notes screen for WhatsApp once the interstitial has closed, from the cleaner
 * dashboard (kind 2). "path" is the voice notes folder (null when not set), "isFrom" the WhatsApp
 * package and "uri" the granted folder tree.
 */
public final class VoiceOpenCallback implements InterstitialManager.AdCloseListener {
    public final SelectionSimpleActivity activity;
    public final int kind;

    public VoiceOpenCallback(SelectionSimpleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdClosed(String result) {
        File dir = activity.voiceNotesDir;
        activity.startActivity(new Intent(activity, MediaVoiceFileActivity.class)
                .putExtra("path", dir != null ? dir.getAbsolutePath() : null)
                .putExtra("isFrom", "com.whatsapp")
                .putExtra("uri", activity.waUri));
    }
}
