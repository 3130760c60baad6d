/*
 * Shows one saved media file, named by the "path" intent extra, either as an image loaded with
 * Glide (.jpg or .png) or as a video in a VideoView (.mp4), with a looping Lottie animation and a
 * banner ad around it. For video, the play button either pauses or calls resumePlayback, which
 * must win audio focus before playback starts. onPause pauses the video and gives up focus, and
 * onResume seeks to seekPosition and posts a PreviewRunnable. The helper listeners are all built
 * with this activity as an argument.
 */
package com.calbedor.directchatforwa.activity

import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import admanager.AdManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.calbedor.directchatforwa.R
import app.listeners.ActionClickListener
import app.listeners.PreviewRunnable
import app.listeners.ShareDeleteClickListener
import app.listeners.SharePreviewClickListener
import app.listeners.VideoAudioFocusListener
import app.listeners.VideoCompletionListener
import app.util.ActivityUtils

class PreviewActivity : AppCompatActivity() {
    var displayImage: ImageView? = null
    var backButton: ImageView? = null
    var shareButton: ImageView? = null
    var deleteButton: ImageView? = null
    @JvmField var filePath: String? = null
    @JvmField var playButton: ImageView? = null
    /**
     * Starts at 0. onResume seeks to this position, and no code in this class changes it.
     */
    @JvmField var seekPosition = ZERO
    @JvmField var videoView: VideoView? = null
    var videoLayout: ConstraintLayout? = null
    var audioManager: AudioManager? = null
    /**
     * Set back to true on every resumePlayback call, whether or not focus was granted.
     */
    @JvmField var resumeOnFocus = true


    /**
     * This one instance is passed both to requestAudioFocus and to abandonAudioFocus, because the
     * abandon call finds the request to release by its listener.
     */
    var focusListener: AudioManager.OnAudioFocusChangeListener = VideoAudioFocusListener(this)


    /**
     * Drops any earlier focus request before asking for lasting focus on the music stream. The
     * video starts and the icon turns to pause only when the request is granted.
     */
    fun resumePlayback() {
        audioManager?.abandonAudioFocus(focusListener)
        // The manager is looked up here and not in onCreate, so it stays null until the first
        // resume; the null-safe calls on it allow for that.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val result = audioManager!!.requestAudioFocus(
            focusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            videoView!!.start()
            playButton!!.setImageResource(R.drawable.ic_pause)
        }
        resumeOnFocus = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        videoLayout = findViewById(R.id.clVideoLayout)
        videoView = findViewById(R.id.videoView)
        playButton = findViewById(R.id.play)
        backButton = findViewById(R.id.btnBack)
        displayImage = findViewById(R.id.ivDisplayImage)
        deleteButton = findViewById(R.id.btnDelete)
        shareButton = findViewById(R.id.btnShare)

        ActivityUtils.initScreenSize(this)
        ActivityUtils.setViewSize(findViewById<View>(R.id.btnBack), 72, 72, true)
        ActivityUtils.setViewSize(findViewById<View>(R.id.clVideoLayout), 1000, 1100, true)
        backButton!!.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val lottie = findViewById<LottieAnimationView>(R.id.lottiePreview)
        lottie.setAnimation("lottie_preview.json")
        lottie.loop(true)
        lottie.playAnimation()

        val mRelativeLayout = findViewById<RelativeLayout>(R.id.cardBAnner)
        AdManager.getInstance().loadBanner(this, findViewById<FrameLayout>(R.id.admobBanner), mRelativeLayout)

        // The extension checks are case-sensitive. A path such as "a.JPG" matches neither branch,
        // so no layout visibility or share listener is set. If the extra is missing, the !! here
        // throws.
        filePath = intent.getStringExtra("path")
        if (filePath!!.endsWith(".jpg") || filePath!!.endsWith(".png")) {
            videoLayout!!.visibility = View.GONE
            displayImage!!.visibility = View.VISIBLE
            // The placeholder drawable shows until Glide finishes loading the file into
            // displayImage.
            val bitmap = Glide
                .get(this).requestManagerRetriever.get(this).load(filePath).placeholder(R.drawable.directchat_item_drawable) as RequestBuilder<Drawable>
            bitmap.into(displayImage!!)
            shareButton!!.setOnClickListener(ShareDeleteClickListener(filePath!!, this, 0))
        } else {
            if (filePath!!.endsWith(".mp4")) {
                videoLayout!!.visibility = View.VISIBLE
                displayImage!!.visibility = View.GONE
                videoView!!.setVideoPath(filePath!!)
                val fileMetaData = MediaMetadataRetriever()
                // Reads the video's pixel size. A landscape video, e.g. 1920x1080, gets the full
                // 1000x1100 sizing. A portrait or square one, e.g. 1080x1920, only gets its height
                // set to 1100. Any failure, such as a missing width value, is caught and leaves
                // the layout's own size. The retriever is released in every case.
                try {
                    fileMetaData.setDataSource(filePath)
                    val width = Integer.valueOf(fileMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                    val height = Integer.valueOf(fileMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                    if (width > height) {
                        ActivityUtils.initScreenSize(this)
                        ActivityUtils.setViewSize(videoView, 1000, 1100, true)
                    } else {
                        ActivityUtils.initScreenSize(this)
                        ActivityUtils.setViewHeight(this, videoView, 1100)
                    }
                } catch (e: Exception) {
                    e.message
                } finally {
                    fileMetaData.release()
                }

                playButton!!.setOnClickListener {
                    if (videoView!!.isPlaying) {
                        videoView!!.pause()
                        playButton!!.setImageResource(R.drawable.ic_play)
                    } else {
                        resumePlayback()
                    }
                }

                videoView!!.setOnCompletionListener(VideoCompletionListener(this ))

                // Hide the play control shortly after the video is shown
                Handler(Looper.myLooper()!!).postDelayed({
                    playButton!!.visibility = View.GONE
                }, 3000)

                videoLayout!!.setOnClickListener {
                    playButton!!.visibility = View.VISIBLE
                }
                shareButton!!.setOnClickListener(SharePreviewClickListener(this, filePath!!))
            }
        }
        // Delete is wired for both images and videos.
        deleteButton!!.setOnClickListener(ActionClickListener(this, 0))
    }

    /**
     * Also runs for image previews, where the hidden video is not playing, so the activity simply
     * finishes.
     */
    override fun onBackPressed() {
        if (videoView!!.isPlaying) {
            videoView?.pause()
            playButton!!.setImageResource(R.drawable.ic_play)
        }

        finish()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so leaving the screen always stops playback and hands audio focus
        // back.
        if (videoView!!.isPlaying) {
            videoView?.pause()
            playButton!!.setImageResource(R.drawable.ic_play)
        }
        audioManager?.abandonAudioFocus(focusListener)
    }

    override fun onResume() {
        super.onResume()
        // Only .mp4 previews seek and post the runnable, 500 ms later. Image previews do nothing
        // extra on resume.
        if (filePath!!.endsWith(".mp4")) {
            videoView!!.seekTo(seekPosition)
            Handler(Looper.myLooper()!!).postDelayed(PreviewRunnable(this), 500)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
