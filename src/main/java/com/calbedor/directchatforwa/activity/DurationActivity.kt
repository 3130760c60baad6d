/*
 * Plays the video named by the digsPath extra as soon as the activity is created, sizes the view
 * from the clip's metadata and loads a native banner. Three image options, the split text, the
 * stop card, the back button and the play button each get their own click listener, and image2
 * starts selected. onPause saves the current position, shows the play button and pauses. onResume
 * only seeks back to that position and does not restart playback.
 */
package com.calbedor.directchatforwa.activity

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import ads.NativeAdHelper
import app.listeners.ActionClickListener7
import app.listeners.DialogClickListener4
import app.listeners.DurationClickListener
import app.listeners.DurationCompletionListener
import app.listeners.MediaSelectListener
import app.listeners.NavigationClickListener
import app.listeners.OptionClickListener2
import app.listeners.PlaybackClickListener
import app.util.ActivityUtils
import com.calbedor.directchatforwa.R

class DurationActivity : AppCompatActivity() {


    @JvmField var videoPath: String? = null

    companion object{
        public const val initialValue = 0;
    }
    /**
     * These lazy lookups resolve on first access, so they must not be read before setContentView
     * in onCreate.
     */
    val splitText by lazy { findViewById<TextView>(R.id.tv_split) }
    val image1 by lazy { findViewById<ImageView>(R.id.im_1) }
    val image2 by lazy { findViewById<ImageView>(R.id.im_2) }
    val image3 by lazy { findViewById<ImageView>(R.id.im_3) }
    val videoView by lazy { findViewById<VideoView>(R.id.vv) }
    val playVideoButton by lazy { findViewById<ImageView>(R.id.playy_video) }
    val backButton by lazy { findViewById<ImageView>(R.id.back1) }
    val stopCard by lazy { findViewById<CardView>(R.id.stop_c) }
    /**
     * Set to true right after the video starts in onCreate and to false in onPause.
     */
    @JvmField var isPlaying = false
    /**
     * Starts at 20. Only this declaration is shown here.
     */
    @JvmField var splitSeconds = 20
    /**
     * Starts at 2, so a resume before any pause seeks to 2 ms. After a pause it holds the position
     * onPause saved, in milliseconds.
     */
    var savedPosition: Int = 2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duration)

        if(intent!=null){
            // videoPath stays null when the activity was started without a digsPath extra.
            videoPath = intent.getStringExtra("digsPath")
        }
        videoView.setVideoPath(videoPath)
        // Starts right away without asking for audio focus, and the play button is hidden to
        // match.
        videoView.start()
        isPlaying = true
        playVideoButton.visibility = View.GONE
        val small = findViewById<FrameLayout>(R.id.framSmall)
        val rl = findViewById<RelativeLayout>(R.id.rlBanner)
        NativeAdHelper.loadBannerAd(this, small, rl, 1)

        // Missing width or height metadata throws at the `!!` and is logged. In that case the
        // view keeps its layout size.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val widthVideo =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt();
            val heightVideo =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()

            ActivityUtils.initScreen(this)
            // A 1280x720 clip gets setViewSize(920, 1100). A 720x1280 clip only gets its height
            // set to 1100.
            if (widthVideo > heightVideo) {
                ActivityUtils.setViewSize(videoView, 920, 1100, true)
            } else {
                ActivityUtils.setViewHeight(this, videoView, 1100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }

        backButton.setOnClickListener(ActionClickListener7(this, 0))
        stopCard.setOnClickListener(PlaybackClickListener(this, 0))
        videoView.setOnCompletionListener(DurationCompletionListener(this))
        playVideoButton.setOnClickListener(NavigationClickListener(this, 0))

        // image2 is the option marked as selected when the screen opens.
        image2.isSelected = true


        image1.setOnClickListener(OptionClickListener2(this, 0))
        image2.setOnClickListener(DialogClickListener4(this, 0))
        image3.setOnClickListener(MediaSelectListener(this, 0))
        splitText.setOnClickListener(DurationClickListener(this, 0))

    }

    override fun onPause() {
        super.onPause()

        try {
            // The position is read before pause so onResume can seek back to it. Any exception is
            // caught and printed.
            savedPosition = videoView!!.currentPosition
            playVideoButton.visibility = View.VISIBLE
            videoView.pause()
            isPlaying = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Seeks only. The play button that onPause made visible stays visible until it is
            // tapped.
            videoView!!.seekTo(savedPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
