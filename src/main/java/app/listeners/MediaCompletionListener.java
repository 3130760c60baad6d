package app.listeners;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;

/**
 * When playback reaches the end, it sets the play button image to ic_play and clears playing. The
 * video position is left untouched.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DownloadMediaActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        DownloadMediaActivity downloadMediaActivity = this.activity;
        int i = DownloadMediaActivity.initialValue;
        ImageView imageView = downloadMediaActivity.playBtn;
        imageView.setImageResource(R.drawable.ic_play);
        downloadMediaActivity.playing = false;
    }

    public MediaCompletionListener(DownloadMediaActivity downloadMediaActivity) {
        this.activity = downloadMediaActivity;
    }
}
