/*
 * Continuation run when an interstitial closes, with kind, fixed at construction, choosing which
 * screen to launch from the stored activity. Kind 0 hands the chosen video and its split length to
 * the processing screen, kind 1 opens the direct-chat screen from the main activity, and any other
 * kind opens the audio list for the business selection screen. Each branch casts the target, so
 * the activity passed to the constructor must match the kind or the cast fails when the ad closes.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.activity.DirectActivity;
import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class AudioNavigator implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAdClosed(String str) {
        switch (kind) {
            case 0:
                DurationActivity durationActivity = (DurationActivity) this.target;
                int i2 = DurationActivity.initialValue;
                NullChecks.checkNotNullParameter(durationActivity, "this$0");
                Intent intent = new Intent(durationActivity, SProcessActivity.class);
                intent.putExtra("digsPath", durationActivity.videoPath);
                // Numbers travel as strings: a splitSeconds of 20 is sent as "20", and the
                // VideoView duration, in milliseconds, is sent the same way under totalDd.
                intent.putExtra("dd", String.valueOf(durationActivity.splitSeconds));
                intent.putExtra("totalDd", String.valueOf(durationActivity.getVideoView().getDuration()));
                durationActivity.startActivity(intent);
                return;
            case 1:
                Activity activity = (MainActivity) this.target;
                int i3 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, DirectActivity.class));
                return;
            default:
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.target;
                NullChecks.checkNotNullParameter(selectionBussinessActivity, "this$0");
                Intent audioIntent = new Intent(selectionBussinessActivity, MediaAudioActivity.class);
                // A null audioDir is passed on as a null path extra rather than throwing; the
                // documents tree URI is forwarded unchanged beside a fixed source package string
                // under isFrom.
                File file = selectionBussinessActivity.audioDir;
                selectionBussinessActivity.startActivity(audioIntent.putExtra("path", file != null ? file.getAbsolutePath() : null).putExtra("isFrom", "com.whatsapp.w4b").putExtra("uri", selectionBussinessActivity.documentsUri));
                return;
        }
    }


    public AudioNavigator(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

}
