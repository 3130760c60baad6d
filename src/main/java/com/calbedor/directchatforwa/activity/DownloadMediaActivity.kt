/*
 * Shows one media file picked by its extension and lets the user copy it into a destination
 * folder. onCreate binds and sizes the views and loads a banner. It then hides the download button
 * when a file with the same name is already in the folder chosen by
 * StatusSaverHomeActivity.selectedApp. For .mp4 paths the video view is sized from the clip's
 * width and height metadata, and onResume seeks to seekPosition and calls startPlayback 500 ms
 * later. onPause gives up audio focus and pauses. The two copy methods move the bytes with one
 * FileChannel transfer, then hide the download button.
 */
package com.calbedor.directchatforwa.activity

import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import admanager.AdManager
import app.listeners.ActionClickListener5
import app.listeners.AudioFocusListener
import app.listeners.DialogClickListener
import app.listeners.HideImageRunnable
import app.listeners.MediaCompletionListener
import app.listeners.MediaFileFilter
import app.listeners.MultiClickListener2
import app.listeners.NavClickListener
import app.util.ActivityUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.calbedor.directchatforwa.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/** Shows a status image, or plays a status video under audio focus.
 * Extra `path` is the media file path. */
class DownloadMediaActivity : AppCompatActivity() {
    @JvmField var videoView: VideoView? = null
    /**
     * The same listener instance is passed to requestAudioFocus and abandonAudioFocus, so each
     * abandon call matches the listener that made the earlier request.
     */
    var focusListener: AudioManager.OnAudioFocusChangeListener? = AudioFocusListener(this)
    lateinit var backBtn: ImageView
    lateinit var shareBtn: ImageView
    lateinit var deleteBtn: ImageView
    lateinit var downloadBtn: ImageView
    lateinit var textView: TextView
    lateinit var displayImageview: ImageView
    lateinit var clVideoLayout: ConstraintLayout
    @JvmField var playing = true
    lateinit var playBtn: ImageView
    @JvmField var position: Int = 0
    lateinit var path: String
    /**
     * onResume seeks the video to this offset in milliseconds before it schedules startPlayback.
     */
    @JvmField var seekPosition = 0
    /**
     * Stays null until the first startPlayback call, so onPause skips abandoning focus if no focus
     * request has been made yet.
     */
    var audioManager: AudioManager? = null

    companion object{
        /**
         * Serves as the default for the position extra and as the selectedApp value that picks
         * sharedWaFolder.
         */
        public const val initialValue = 0;
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        //setting up lottie animation
        val animationView = findViewById<LottieAnimationView>(R.id.lottiePreview)
        animationView.setAnimation("lottie_preview.json")
        animationView.loop(true)
        animationView.playAnimation()

        textView = findViewById(R.id.tvText)
        clVideoLayout = findViewById(R.id.clVideoLayout)
        videoView = findViewById(R.id.videoView)
        playBtn = findViewById(R.id.play)
        backBtn = findViewById(R.id.btnBack)
        displayImageview = findViewById(R.id.ivDisplayImage)
        downloadBtn = findViewById(R.id.btnDownload)
        shareBtn = findViewById(R.id.btnShare)
        deleteBtn = findViewById(R.id.btnDelete)

        ActivityUtils.initScreen(this)
        backBtn = findViewById(R.id.btnBack)
        ActivityUtils.setViewSize(backBtn, 72, 72, true)

        deleteBtn = findViewById(R.id.btnDelete)
        ActivityUtils.setViewSize(deleteBtn, 175, 175, true)

        shareBtn = findViewById(R.id.btnShare)
        ActivityUtils.setViewSize(shareBtn, 175, 175, true)

        downloadBtn = findViewById(R.id.btnDownload)
        ActivityUtils.setViewSize(downloadBtn, 175, 175, true)

        clVideoLayout = findViewById(R.id.clVideoLayout)
        ActivityUtils.setViewSize(clVideoLayout, 1000, 1100, true)

        backBtn.setOnClickListener(MultiClickListener2(this, 0))

        val cCRlayout:RelativeLayout = findViewById(R.id.cardBAnner)
        val adFrame:FrameLayout = findViewById(R.id.admobBanner)
        AdManager.getInstance().loadBanner(this, adFrame, cCRlayout)

        // Only the download action stays on screen, because delete and share are hidden just
        // below.
        textView.setText("Download again if you mistakenly skip images & video.")
        deleteBtn.visibility = View.GONE
        shareBtn.visibility = View.GONE

        position = intent.getIntExtra("position", initialValue)
        // A missing path extra throws here, so none of the setup below runs.
        path = intent.getStringExtra("path")!!

        try{
            // When selectedApp equals initialValue (0), sharedWaFolder is used; any other value
            // picks sharedWaBusinessFolder. A null folder throws at the `!!`, the exception is
            // caught and printed, and the button keeps its layout visibility.
            val folder: File? = if(StatusSaverHomeActivity.selectedApp == initialValue){
                StatusSaverHomeActivity.sharedWaFolder
            }else{
                StatusSaverHomeActivity.sharedWaBusinessFolder
            }
            updateDownloadButton(folder!!)
        }catch (e:Exception){
            e.printStackTrace()
        }

        when {
            // Matching is case sensitive: "a.JPG" or "b.MP4" matches neither branch, so neither
            // the image view nor the video layout changes visibility.
            path.endsWith(".jpg") || path.endsWith(".png") -> {

                clVideoLayout.visibility = View.GONE
                displayImageview.visibility = View.VISIBLE

                Glide.get(this).requestManagerRetriever.get(this)
                    .load(path).placeholder(R.drawable.directchat_item_drawable)
                    .into(displayImageview)
            }

            path.endsWith(".mp4") -> {

                clVideoLayout.visibility = View.VISIBLE
                displayImageview.visibility = View.GONE
                // Only the source is set here; playback starts later through onResume and
                // startPlayback.
                videoView!!.setVideoPath(path)

                // set dynamic height width
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    val widthVideo =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                            .toInt();
                    val heightVideo =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                            .toInt()

                    // A 1920x1080 clip is landscape and gets setViewSize(1000, 1100). A 720x1280
                    // clip only gets its height set to 1100.
                    if (widthVideo > heightVideo) {
                        ActivityUtils.initScreen(this)
                        ActivityUtils.setViewSize(videoView, 1000, 1100, true)
                    } else {
                        ActivityUtils.initScreen(this)
                        ActivityUtils.setViewHeight(this, videoView, 1100)
                    }
                } catch (e: Exception) {
                    // The message is read and discarded, so missing or unparsable metadata leaves
                    // the video view at its layout size.
                    e.message
                } finally {
                    // Runs whether or not the metadata read succeeded, so the retriever is freed
                    // on both paths.
                    retriever.release()
                }

                playBtn?.setOnClickListener(ActionClickListener5(this, 0))
                videoView!!.setOnCompletionListener(MediaCompletionListener(this))
                // Runs HideImageRunnable 3000 ms later on this thread's looper.
                Handler(Looper.myLooper()!!).postDelayed(
                    HideImageRunnable(this, 0),
                    3000
                )
                clVideoLayout.setOnClickListener(
                    NavClickListener(
                        this, 0
                    )
                )
            }
        }
        // This listener is attached for every path, including one that matches neither extension.
        downloadBtn.setOnClickListener(DialogClickListener(this, 0))
    }

    // Requests audio focus and starts the video once it is granted.
    public fun startPlayback(){
        // A repeated call first gives up the focus held from the last request, then asks again.
        if(audioManager!=null){
            audioManager!!.abandonAudioFocus(focusListener)
        }
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The video starts and the icon changes only when focus is granted at once. Any other
        // result leaves the video stopped.
        if(audioManager?.requestAudioFocus(focusListener ,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
            videoView!!.start()
            playBtn.setImageResource(R.drawable.ic_pause)
        }
        playing = true
    }

    /**
     * Copies the file into `destination` under the same file name. For example, "/x/y/clip.mp4"
     * becomes destination/clip.mp4. An existing file of that name is left untouched. When the copy
     * throws, the partial file is removed and a failure toast is shown; otherwise the button is
     * hidden and the success toast is shown.
     */
    fun copyToDirectory(path: String?, destination: File) {
        var fileOInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null

        val file = File(path)
        val outputPath = file.absolutePath

        // Keeps the text after the last "/": "/x/y/clip.mp4" gives "clip.mp4". A path with no "/"
        // keeps the whole name, since lastIndexOf returns -1 and the substring starts at 0.
        val newPath: String =
            outputPath.substring(file.absolutePath.lastIndexOf("/") + 1)
        val outputFile = File(destination, newPath)

        // When the name already exists, the copy is skipped but the button is still hidden and the
        // success toast still shows.
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile()

                fileOInputStream = FileInputStream(file)
                fileOutputStream = FileOutputStream(outputFile)


                val fileChannelInput: FileChannel = fileOInputStream.getChannel()
                val fileChannelOutput: FileChannel = fileOutputStream.getChannel()
                // One transferFrom call copies from offset 0 for the size the input reports at
                // this moment.
                fileChannelOutput.transferFrom(fileChannelInput, 0L, fileChannelInput.size())

                fileChannelInput.close()
                fileChannelOutput.close()

            } catch (e: IOException) {
                e.printStackTrace()
                outputFile.delete()
                Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
                return
            } finally {
                // Runs on success and failure. On the success path the channels were already
                // closed just above.
                fileOInputStream?.close()
                fileOutputStream?.close()
            }
        }
        downloadBtn.visibility = View.GONE
        Toast.makeText(this, "Download Successfully...", Toast.LENGTH_SHORT).show()

    }

    /**
     * Follows the same steps and outcomes as copyToDirectory: copy path into destination under its
     * own file name, hide the button on success, toast either way.
     */
    fun copyMediaToDirectory(path: String?, destination: File) {
        var fileOInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null

        val file = File(path)
        val outputPath = file.absolutePath

        val newPath: String =
            outputPath.substring(file.absolutePath.lastIndexOf("/") + 1)
        val outputFile = File(destination, newPath)

        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile()

                fileOInputStream = FileInputStream(file)
                fileOutputStream = FileOutputStream(outputFile)


                val fileChannelInput: FileChannel = fileOInputStream.getChannel()
                val fileChannelOutput: FileChannel = fileOutputStream.getChannel()
                fileChannelOutput.transferFrom(fileChannelInput, 0L, fileChannelInput.size())

                fileChannelInput.close()
                fileChannelOutput.close()


            } catch (e: IOException) {
                e.printStackTrace()
                outputFile.delete()
                Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
                return
            } finally {
                fileOInputStream?.close()
                fileOutputStream?.close()
            }
        }
        downloadBtn.visibility = View.GONE;

        Toast.makeText(this, "Download Successfully...", Toast.LENGTH_SHORT).show()

    }

    /**
     * Compares the name after the last "/" of path with each filtered file in folder. For a path
     * ending "/s/a.jpg" and a folder holding b.jpg and a.jpg, the button ends hidden. With only
     * b.jpg it ends visible.
     */
    fun updateDownloadButton(folder: File) {
        val statusDir = File(folder.getAbsolutePath())
        // If the folder cannot be read, the button keeps whatever visibility it already had.
        if (statusDir.canRead()) {
            val files = statusDir.listFiles(MediaFileFilter.instance)
            val toCompare =
                (path.substring(path.lastIndexOf("/") + 1))!!
            if (files != null && files.size != 0) {
                for (file in files) {
                    val newFile: String =
                        file.absolutePath.substring(file.absolutePath.lastIndexOf("/") + 1)
                    // A mismatch sets VISIBLE but the loop keeps going, and a match sets GONE and
                    // stops. The net result is hidden when any name matches and visible otherwise.
                    if (toCompare == newFile) {
                        downloadBtn.visibility = View.GONE
                        break
                    } else {
                        downloadBtn.visibility = View.VISIBLE
                    }
                }
            } else {
                // A null or empty listing means nothing has been copied yet, so the button is
                // shown.
                downloadBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // Pauses the video and resets the icon before finishing, but only when the video is
        // playing.
        if (videoView!!.isPlaying()) {
            if (videoView != null) {
                videoView!!.pause()
            }
            playBtn!!.setImageResource(R.drawable.ic_play)
        }
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Gives up audio focus each time the activity leaves the foreground. startPlayback asks
        // for it again after the next resume.
        audioManager?.abandonAudioFocus(focusListener)
        if (videoView!!.isPlaying()) {
            if (videoView != null) {
                videoView!!.pause()
            }
            playBtn!!.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onResume() {
        super.onResume()

        try {
            // Only video paths seek and schedule playback. The 500 ms delay runs startPlayback on
            // this looper. Anything thrown here, including reading an uninitialized path, is
            // caught and printed.
            if (path!!.endsWith(".mp4")) {
                videoView!!.seekTo(seekPosition)
                android.os.Handler(Looper.myLooper()!!).postDelayed(
                    Runnable { startPlayback() }, 500
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
