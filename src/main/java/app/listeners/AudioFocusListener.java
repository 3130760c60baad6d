/*
 * Pauses the DownloadMediaActivity video when audio focus is lost, acting as an AudioManager
 * focus-change listener. On a loss while the video is playing, it saves the current position into
 * the activity's seekPosition, pauses the VideoView, clears the playing flag and switches the play
 * button to the play icon, writing the activity's fields directly.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.ImageView;
import android.widget.VideoView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final DownloadMediaActivity activity;

    @Override
    public final void onAudioFocusChange(int i) {
        DownloadMediaActivity downloadMediaActivity = this.activity;
        int i1 = DownloadMediaActivity.initialValue;
        // Pause playback on focus loss (-1), transient loss (-2) or ducking (-3)
        if (i != -3) {
            if (i != -2) {
                if (i != -1) {
                    // Any other change, such as a focus gain, returns here without touching
                    // playback.
                    return;
                }
                VideoView videoView = downloadMediaActivity.videoView;
                if (!videoView.isPlaying()) {
                    return;
                }
            } else {
                VideoView videoView = downloadMediaActivity.videoView;
                if (!videoView.isPlaying()) {
                    return;
                }
            }
        } else {
            VideoView videoView = downloadMediaActivity.videoView;
            if (!videoView.isPlaying()) {
                return;
            }
        }
        VideoView videoView = downloadMediaActivity.videoView;
        // The position is read before pausing, so it records where playback stopped.
        downloadMediaActivity.seekPosition = videoView.getCurrentPosition();
        VideoView videoView2 = downloadMediaActivity.videoView;
        videoView2.pause();
        downloadMediaActivity.playing = false;
        ImageView imageView = downloadMediaActivity.playBtn;
        imageView.setImageResource(R.drawable.ic_play);
    }

    public AudioFocusListener(DownloadMediaActivity downloadMediaActivity) {
        this.activity = downloadMediaActivity;
    }
}
