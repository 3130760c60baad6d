package app.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.PreviewActivity;

/**
 * When a saved video in PreviewActivity plays to its end: the play control comes back with the
 * play icon, and playback is no longer resumed on audio focus.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PreviewActivity activity;

    public VideoCompletionListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        ImageView playButton = activity.playButton;
        if (playButton != null) {
            playButton.setImageResource(R.drawable.ic_play);
            playButton.setVisibility(View.VISIBLE);
        }
        activity.resumeOnFocus = false;
    }
}
