/*
 * Cuts one video, named by intent extras, into consecutive clips of 10, 20 or 30 seconds and shows
 * them in a three-column grid as they finish. onCreate reads the source path and durations, works
 * out the clip count, empties the output folder and starts the first clip. splitNextSegment builds
 * one VideoComposer per clip, and its onCompleted callback moves clipStart, clipEnd and
 * segmentIndex forward before calling splitNextSegment again, so clips are made strictly one after
 * another. The splitting flag is shared by the callbacks and onBackPressed, and onDestroy cancels
 * the running engine and deletes the folder with every clip.
 */
package com.calbedor.directchatforwa.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.progressbar.CircleProgressBar
import com.calbedor.directchatforwa.MyAppRepeater
import com.calbedor.directchatforwa.R
import composer.ComposeRunnable
import composer.VideoComposer
import app.listeners.ShareClickListener2
import app.listeners.DeleteDialogClickListener
import app.listeners.MetadataLoadTask
import app.listeners.MiscClickListener
import app.listeners.ProgressUpdater
import app.listeners.RetryTask
import app.listeners.ShareDeleteClickListener2
import ads.NativeAdHelper
import adapters.SimpleVideoAdapter
import models.VideoItem
import java.io.File
import java.util.concurrent.Executors

class  SProcessActivity: AppCompatActivity() {
    @JvmField var videoItems: ArrayList<VideoItem> = ArrayList()

    private var sourcePath: String? = null
    private var splitter: VideoComposer? = null
    private var splitSeconds: String? = null

    private var totalDuration: String? = null

    val splitAdapter by lazy { SimpleVideoAdapter(this, videoItems) }
    @JvmField var fileName: String? = null

    /**
     * Clip length in milliseconds; onCreate overwrites it from the "dd" extra before any clip
     * starts.
     */
    private var segmentLength = 20000f
    private var segmentIndex = 1
    /**
     * Progress of the running clip; reset to 0 each time a clip completes.
     */
    @JvmField var segmentProgress = INITIAL_VALUE
    private var segmentCount = INITIAL_VALUE
    /**
     * clipStart and clipEnd bound the clip being composed, in milliseconds; the 10000 here is
     * replaced in onCreate.
     */
    private var clipStart = INITIAL_VALUE
    private var clipEnd = 10000
    private var savePath= ""

    @JvmField var splitting = false

    private val textCount: TextView by lazy { findViewById(R.id.text_count) }
    private val mCircleProgress: CircleProgressBar by lazy { findViewById(R.id.mCircleProgress) }
    private val back2: ImageView by lazy { findViewById(R.id.back2) }
    private val shareAll: ImageView by lazy { findViewById(R.id.share_all) }
    /**
     * Exposed as a Lazy so Java code and rvSplit share one lookup of the same view.
     */
    @JvmField val splitRecycler: Lazy<RecyclerView> = lazy { findViewById(R.id.rv_split) }
    private val rvSplit: RecyclerView by splitRecycler

    /** The circle that shows the running clip's progress; the Java runnables update it. */
    fun getProgressBar(): CircleProgressBar = mCircleProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sprocess)
        intent?.let {
            sourcePath = it.getStringExtra("digsPath")
            totalDuration = it.getStringExtra("totalDd")
            splitSeconds=it.getStringExtra("dd")
        }
        // Text after the last '/', e.g. "/a/clip.mp4" gives "clip.mp4", so outputs are named
        // "clip.mp4_1.mp4"; with no '/' the whole path is kept.
        fileName=sourcePath?.let { it.substring(it.lastIndexOf("/") +1) }

        if(MyAppRepeater.getAdFrequency()==1){
            NativeAdHelper.loadNativeAd(
                this,
                findViewById(R.id.framLarge),
                findViewById(R.id.rlNative),
                1
            )
        }
        else{
            NativeAdHelper.loadBannerAd(
                this,
                findViewById(R.id.framSmall),
                findViewById(R.id.rlBanner),
                1
            )
        }
        // Any other value, null included, falls back to 30000.
        segmentLength = when(splitSeconds){
            "10" -> 10000f
            "20" -> 20000f
            "30" -> 30000f
            else -> {30000f}
        }

        clipStart = INITIAL_VALUE
        clipEnd = segmentLength.toInt()

        //Check if residue is left out
        var spCount = (totalDuration!!.toFloat()-999)/segmentLength
        Log.e("TAG", "onCreate: $spCount", )
        segmentCount = spCount.toInt()
        Log.e("TAG", "onCreate: $segmentCount", )
        if (spCount > spCount.toInt())
            segmentCount = spCount.toInt() + 1
        textCount.text = "$segmentIndex/$segmentCount"
        back2.setOnClickListener(MiscClickListener(this, INITIAL_VALUE))


        // An existing folder is removed together with its contents, so no clip from an earlier run
        // is left, and made again empty.
        savePath = ("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/GbVersion/SplittedVideo")
        val sureFolder = File(savePath)
        if (!sureFolder.exists())
            sureFolder.mkdirs()
        else { File(savePath).deleteRecursively(); sureFolder.mkdirs() }

        // Three clips per grid row.
        rvSplit.layoutManager = GridLayoutManager(this, 3)
        rvSplit.adapter = splitAdapter

        splitNextSegment()
        shareAll.setOnClickListener(ShareDeleteClickListener2(this, INITIAL_VALUE))


    }

    fun splitNextSegment() {
        // Each clip goes into the folder emptied in onCreate, numbered from segmentIndex.
        val outputFile: String = File(savePath, "${fileName}_$segmentIndex.mp4").absolutePath

        // The last clip always runs to the full duration, which takes in the tail left out of the
        // count.
        if (segmentIndex == segmentCount)
            clipEnd = totalDuration!!.toInt()

        // onBackPressed reads this flag to choose its dialog. The end of the last clip, onCanceled
        // and a failure clear it.
        splitting = true
        // A new composer per clip replaces splitter, so the cancel calls below reach only the
        // latest engine.
        splitter = VideoComposer(sourcePath!!, outputFile).apply {
            trimStartMs = clipStart.toLong()
            trimEndMs = clipEnd.toLong()

                listener = object: VideoComposer.Listener{
                    override fun onFailed(exception: Exception) {
                        //If processing fails
                        runOnUiThread(RetryTask(this@SProcessActivity))
                       }

                    // Posts MetadataLoadTask with this clip's path to the UI thread before
                    // deciding whether another clip follows.
                    override fun onCompleted() {
                        segmentProgress = INITIAL_VALUE
                        runOnUiThread(MetadataLoadTask(outputFile, this@SProcessActivity))
                        //When no splitting segments is left
                        if (segmentCount == segmentIndex) {
                            runOnUiThread { splitting = false; mCircleProgress.progress = 100 }
                        }
                        //Else split remaining segments
                      ///the value now is the new start
                        else {
                            // With 20000 ms clips the windows run 0–20000, 20000–40000 and so on;
                            // the fields must change before splitNextSegment reads them.
                            segmentIndex += 1
                            clipEnd = (clipEnd + segmentLength).toInt()
                            clipStart = (clipStart + segmentLength).toInt()
                            runOnUiThread { textCount.text = "$segmentIndex/$segmentCount"; mCircleProgress.progress = INITIAL_VALUE }
                            // Marks the finished clip's engine as canceled before splitNextSegment
                            // puts a new composer in splitter.
                            splitter?.engine?.canceled = true
                            splitNextSegment()
                        }
                    }

                    override fun onWritten(bytes: Long) {}

                    override fun onCanceled() {
                        splitting = false
                    }

                    // Each progress value is forwarded to ProgressUpdater on the UI thread.
                    override fun onProgress(progress: Double) {
                        runOnUiThread(ProgressUpdater(this@SProcessActivity,progress))
                    }
                }

            // Start composing on the background executor unless an engine already exists
            if (engine == null) {
                if (executor == null) executor = Executors.newSingleThreadExecutor()
                executor!!.execute(ComposeRunnable(this))
            }
        }
    }

    /**
     * Both branches fill the same dialog layout. While a clip is running, "Yes" calls
     * confirmCancel; otherwise "Ok" leaves the screen, and onDestroy then removes the clip folder.
     */
    override fun onBackPressed() {
        val dialog: Dialog
        val yes: TextView
        val no: TextView
        val textTitle: TextView
        val txt:TextView
        if (splitting) {
            dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_delete)
            dialog.setCancelable(false)
            // A transparent window background, so only the layout's own drawing shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            textTitle = dialog.findViewById(R.id.textTitle)
            txt = dialog.findViewById(R.id.txt)
            yes = dialog.findViewById(R.id.yes)
            no = dialog.findViewById(R.id.no)
            textTitle.text = "Processing"
            txt.text = "Splitting processing is running. Do want to cancel process?"
            val d = ShareClickListener2(dialog, 1)
            no.setOnClickListener(d)
            yes.setOnClickListener { confirmCancel(dialog, it) }
        } else {
            dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_delete)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            textTitle = dialog.findViewById(R.id.textTitle)
            txt = dialog.findViewById(R.id.txt)
            yes = dialog.findViewById(R.id.yes)
            no = dialog.findViewById(R.id.no)
            textTitle.text = "Discard"
            txt.text = "All Splitted video will be deleted."
            yes.text = "Ok"
            no.text = "Cancel"
            val d = DeleteDialogClickListener(dialog, INITIAL_VALUE)
            no.setOnClickListener(d)
            yes.setOnClickListener {
                super.onBackPressed()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The engine is flagged as canceled before the dialog closes and the default back handling
     * runs.
     */
    private fun confirmCancel(dialog: Dialog?, view: View?) {
        splitter?.engine?.canceled = true
        dialog?.dismiss()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        splitter?.engine?.canceled = true
        File(savePath).deleteRecursively()
    }

    companion object {
        /**
         * Start value for the counters and the argument passed to several listeners.
         */
        const val INITIAL_VALUE = 0
    }
}
