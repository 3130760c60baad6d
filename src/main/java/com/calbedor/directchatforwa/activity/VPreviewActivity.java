/*
 * Plays one video file whose path comes from the "selectPath" extra, starting playback as soon as
 * the screen is created. It reads the video's width and height with MediaMetadataRetriever to size
 * the VideoView differently for landscape and for other shapes. The play button's visibility and
 * isPlaying change together, both when the video completes and when the screen pauses. Back, card
 * tap, video tap and share each get a listener that receives this activity and a numeric code.
 */
package com.calbedor.directchatforwa.activity;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.calbedor.directchatforwa.R;

import app.listeners.MiscClickListener;
import app.listeners.SelectionClickListener;
import app.listeners.ShareClickListener2;
import app.listeners.ShareDeleteClickListener2;

import app.util.ActivityUtils;

import admanager.AdManager;

/**
 * Plays the video named by the "selectPath" extra. The isPlaying field tracks whether the video is
 * running, and the playback position is kept across pause and resume.
 */
public class VPreviewActivity extends AppCompatActivity {

   public VideoView videoView;
    public TextView shareButton;
    public ImageView playButton;
    public CardView cardVideo;
    public String selectedPath;
    public boolean isPlaying;
    /**
     * Starts at 2 because the first onResume, which follows onCreate, seeks to this value in
     * milliseconds before any pause has stored a real position.
     */
    public int position = 2;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpreview);

        // Without an intent, selectedPath stays null and is still passed to setVideoPath and the
        // retriever below.
        if (getIntent() != null) {
            selectedPath = getIntent().getStringExtra("selectPath");
        }
        videoView = findViewById(R.id.videoid);
        shareButton = findViewById(R.id.shareid);
        playButton = findViewById(R.id.playid);
        cardVideo = findViewById(R.id.videoCard);

        findViewById(R.id.back2).setOnClickListener(new SelectionClickListener(this, DEFAULT_POSITION));
        RelativeLayout bannerLayout = findViewById(R.id.cardBAnner);

        FrameLayout frm = findViewById(R.id.admobBanner);
        AdManager.getInstance().loadBanner(this, frm, bannerLayout);

        // Playback begins immediately, so the play button is hidden and isPlaying is set to true
        // to match.
        videoView.setVideoPath(selectedPath);
        videoView.start();
        playButton.setVisibility(View.GONE);


        isPlaying = true;

        cardVideo.setOnClickListener(new MiscClickListener(this, 1));

        videoView.setOnClickListener(new ShareDeleteClickListener2(this,1));

        // When the video ends, the play button returns and isPlaying is cleared, so a later
        // onPause skips its own pause step and only records the position.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playButton.setVisibility(View.VISIBLE);
                videoView.pause();
                isPlaying = false;
            }
        });
        // Any failure here is caught and printed, leaving the view at its layout size and skipping
        // window setup, because setupWindow sits inside the try. Failures include a source that
        // cannot be read and missing metadata, which makes Integer.valueOf throw
        // NumberFormatException on null.
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(selectedPath);
                int w = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int h = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                ActivityUtils.setupWindow(this);
                // A landscape video such as 1920x1080 is resized through resizeView with 920 and
                // 1100. Square or portrait videos, such as 1080x1920, only have their height set
                // to 1100.
                if (w > h) {
                    ActivityUtils.resizeView(findViewById(R.id.videoid), 920, 1100, true);
                } else {
                    ActivityUtils.setViewHeight(this, findViewById(R.id.videoid), 1100);
                }
            } finally {
                // Released in finally so the retriever is freed even when reading the metadata
                // throws.
                mediaMetadataRetriever.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareButton.setOnClickListener(new ShareClickListener2(this, 2));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded by isPlaying so this runs only while the video is running. After completion, the
        // button and flag are already in this state.
        if (isPlaying) {
            playButton.setVisibility(View.VISIBLE);
            videoView.pause();
            isPlaying = false;
        }
        // The position is stored whether or not the video was playing. onResume only seeks back to
        // it and does not restart playback.
        position = videoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.seekTo(position);
    }
}
