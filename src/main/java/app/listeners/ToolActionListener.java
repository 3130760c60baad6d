package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InterstitialManager;

import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.activity.RepeterActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

import app.checks.NullChecks;

/**
 * Runs after an interstitial closes and opens the next screen for the activity that created it.
 */
public final class ToolActionListener implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object target;

    /**
     * The host must be a MoreToolsActivity when kind is 0 and a SelectionSimpleActivity for any
     * other kind. onAdClosed casts it and throws ClassCastException on a mismatch.
     */
    public ToolActionListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    // Kind 0 opens RepeterActivity from MoreToolsActivity; any other kind opens
    // MediaAudioActivity from SelectionSimpleActivity. The string is not used.
    @Override
    public final void onAdClosed(String segmentId) {
        int i = kind;
        if (i == 0) {
            Activity tools = (MoreToolsActivity) target;
            NullChecks.checkParameterNotNull(tools, "this$0");
            Intent intent = new Intent(tools, RepeterActivity.class);
            tools.startActivity(intent);
            return;
        }

        SelectionSimpleActivity activity = (SelectionSimpleActivity) target;
        NullChecks.checkParameterNotNull(activity, "this$0");
        Intent intent = new Intent(activity, MediaAudioActivity.class);
        File audioDir = activity.audioDir;
        // The path extra is null when audioDir is unset. The uri extra is passed on exactly as the
        // activity holds it.
        intent.putExtra("path", audioDir != null ? audioDir.getAbsolutePath() : null)
                .putExtra("isFrom", "com.whatsapp")
                .putExtra("uri", activity.waUri);
        activity.startActivity(intent);
    }
}
