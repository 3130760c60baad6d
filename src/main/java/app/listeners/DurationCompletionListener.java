/*
 * Resets DurationActivity's video controls when playback finishes: it shows the play button again,
 * pauses the view and clears the playing flag, so the next play tap starts fresh.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.activity.DurationActivity;

public final class DurationCompletionListener
    implements MediaPlayer.OnCompletionListener {
    private final DurationActivity activity;

    public DurationCompletionListener(DurationActivity activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        DurationActivity activity = this.activity;
        int i = DurationActivity.initialValue;
        NullChecks.checkParameterNotNull(activity, "this$0");
        // Showing the button and clearing isPlaying together keeps the on-screen state consistent
        // with the flag.
        activity.getPlayVideoButton().setVisibility(View.VISIBLE);
        activity.getVideoView().pause();
        activity.isPlaying = false;
    }
}
