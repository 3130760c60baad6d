/*
 * Pauses the preview video when audio focus is lost, whether the loss is transient or permanent.
 * It saves the playback position, clears the resume flag and switches the button to the play icon,
 * so the preview can later restart from the saved point.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.VideoView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.PreviewActivity;

import app.checks.NullChecks;

public final class VideoAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final PreviewActivity activity;

    public VideoAudioFocusListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        PreviewActivity activity = this.activity;
        int zero = PreviewActivity.ZERO;
        NullChecks.checkParameterNotNull(activity, "this$0");
        // The three nested tests cover AudioManager's loss codes: -3 is transient loss that allows
        // ducking, -2 is transient loss and -1 is permanent loss. Gains and any other value return
        // with no change. Each loss case returns early when the video is not playing, so only a
        // playing video reaches the pause below.
        if (focusChange != -3) {
            if (focusChange != -2) {
                if (focusChange != -1) {
                    return;
                }

                VideoView videoView = activity.videoView;
                NullChecks.checkNotNull(videoView);
                if (!videoView.isPlaying()) {
                    return;
                }
            } else {
                VideoView videoView = activity.videoView;
                NullChecks.checkNotNull(videoView);
                if (!videoView.isPlaying()) {
                    return;
                }
            }
        } else {
            VideoView videoView = activity.videoView;
            NullChecks.checkNotNull(videoView);
            if (!videoView.isPlaying()) {
                return;
            }
        }

        VideoView videoView = activity.videoView;
        NullChecks.checkNotNull(videoView);
        activity.seekPosition = videoView.getCurrentPosition();
        VideoView videoView2 = activity.videoView;
        NullChecks.checkNotNull(videoView2);
        videoView2.pause();
        activity.resumeOnFocus = false;
        ImageView playButton = activity.playButton;
        NullChecks.checkNotNull(playButton);
        playButton.setImageResource(R.drawable.ic_play);
    }
}
