/*
 * Scans eight fixed media category folders, shows each one's file count and total size, and
 * deletes a category's files or all of them on request. On Android 11 (API 30) and above it reads
 * through a persisted document-tree grant kept under the "Wa" preference key, so the category
 * lists hold content URI strings; below that it walks plain File paths and the lists hold absolute
 * paths. refreshCounts zeroes the counters and starts ScanStorageTask, whose background pass fills
 * the lists, counts and sizes and whose onPostExecute writes the labels and toggles the delete
 * buttons. The delete tasks read those same lists, so a list's form must match the branch the task
 * takes: DeleteDocumentsTask rescans afterwards, while DeleteFilesTask and ClearSelectionTask set
 * the labels directly.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.listeners.AudioNavigator
import app.listeners.NavigationCallback2
import app.listeners.ShakeDocumentNavigator
import app.listeners.ToolOpenCallback
import app.media.cleaner.OpenImageListener
import app.media.cleaner.OpenVideoListener
import app.media.cleaner.StickerFileOpener
import app.media.cleaner.VoiceFileOpener
import app.util.ActivityUtils
import app.util.AppUtils
import app.util.PreferenceStore
import androidx.documentfile.provider.DocumentFile
import app.util.InterstitialManager
import com.calbedor.directchatforwa.MyAppRepeater
import java.io.File
import java.io.FileNotFoundException
import ads.NativeAdHelper
import com.calbedor.directchatforwa.R

class SelectionBussinessActivity : AppCompatActivity() {
    /**
     * adShown lives in the companion, so it outlives a single activity instance. onCreate sets it
     * to false and onResume sets it to true after the first ad load, so ads load once per creation
     * rather than on every resume.
     */
    companion object {
        @JvmField
        var adShown = false

        /**
         * Turns a byte count into the platform's short size text through Formatter.formatFileSize
         * with the given context; it is used for every per-category and total size label.
         */
        fun formatSize(activity: SelectionBussinessActivity, context: Context, l: Long): String {
            return Formatter.formatFileSize(context, l)
        }
    }

    /**
     * Folders for the scan below API 30. Each is set to the folder under the storage root when
     * that directory exists, otherwise to the matching folder under Android/media.
     */
    @JvmField var imagesDir: File? = null
    @JvmField var videoDir: File?= null
    @JvmField var audioDir: File?= null
    @JvmField var documentsDir: File?= null

    /**
     * Shared by ClearSelectionTask and DeleteDocumentsTask: each stores its dialog here in
     * onPreExecute and dismisses whatever is stored here in onPostExecute. DeleteFilesTask keeps
     * its dialog in AppUtils.progressDialog instead.
     */
    @Suppress("DEPRECATION")
    private var progressDialog: Dialog? = null

    /**
     * Label views bound in onCreate. ScanStorageTask.onPostExecute fills the size labels with
     * "Total Size:- " plus formatted bytes and the count labels with "Total File:- " plus the
     * number.
     */
    @JvmField var sizePhotoText: TextView? = null
    @JvmField var sizeVideoText: TextView? = null
    @JvmField var sizeAudioText: TextView? = null
    @JvmField var sizeDocumentText: TextView? = null
    @JvmField var sizeVoiceText: TextView? = null
    @JvmField var sizeGifText: TextView? = null
    @JvmField var sizeWallpaperText: TextView? = null
    @JvmField var sizeStickerText: TextView? = null
    @JvmField var totalSizeText: TextView? = null
    @JvmField var fileCountText: TextView? = null
    @JvmField var imageCountText: TextView? = null
    @JvmField var videoCountText: TextView? = null
    @JvmField var audioCountText: TextView? = null
    @JvmField var documentCountText: TextView? = null
    @JvmField var voiceCountText: TextView? = null
    @JvmField var gifCountText: TextView? = null
    @JvmField var wallpaperCountText: TextView? = null
    @JvmField var stickerCountText: TextView? = null


    /**
     * Per-category delete buttons. updateDeleteButtons hides each one whose count is 0 and hides
     * deleteAllButton only when all eight are hidden.
     */
    private var deleteAllButton: TextView? = null
    private var imageDeleteLayout: LinearLayout? = null
    private var videoDeleteLayout: LinearLayout? = null
    private var audioDeleteLayout: LinearLayout? = null
    private var documentDeleteLayout: LinearLayout? = null
    private var voiceDeleteLayout: LinearLayout? = null
    private var gifDeleteLayout: LinearLayout? = null
    private var wallpaperDeleteLayout: LinearLayout? = null
    private var stickerDeleteLayout: LinearLayout? = null
    /**
     * Per-category file counts filled by ScanStorageTask. refreshCounts zeroes them before each
     * scan, and each delete listener reads the value current at click time and passes it to its
     * task.
     */
    @JvmField var imageCount = 0
    @JvmField var videoCount = 0
    @JvmField var audioCount = 0
    @JvmField var documentCount = 0
    @JvmField var voiceCount = 0
    @JvmField var gifCount = 0
    @JvmField var wallpaperCount = 0
    @JvmField var stickerCount = 0
    /**
     * Sum of the eight counts. It is set at the end of a scan and lowered by DeleteFilesTask after
     * a one-category delete.
     */
    private var totalFileCount = 0

    /**
     * Per-category byte totals, zeroed by refreshCounts and summed into totalSize at the end of a
     * scan.
     */
    @JvmField var imageSize: Long = 0
    @JvmField var videoSize: Long = 0
    @JvmField var audioSize: Long = 0
    @JvmField var documentSize: Long = 0
    @JvmField var voiceSize: Long = 0
    @JvmField var gifSize: Long = 0
    @JvmField var wallpaperSize: Long = 0
    @JvmField var stickerSize: Long = 0
    /**
     * Total bytes across categories. DeleteFilesTask subtracts one category's size from it instead
     * of rescanning.
     */
    private var totalSize: Long = 0

    /**
     * Per-category delete lists. On API 30+ they hold content URI strings from the document tree;
     * below that they hold absolute file paths. The delete tasks parse entries as URIs for
     * "above10" and as File paths for "below10", so the entry form must match the branch.
     */
    @JvmField var imageFiles: ArrayList<String> = ArrayList()
    @JvmField var videoFiles: ArrayList<String> = ArrayList()
    @JvmField var audioFiles: ArrayList<String> = ArrayList()
    @JvmField var documentFiles: ArrayList<String> = ArrayList()
    @JvmField var voiceFiles: ArrayList<String> = ArrayList()
    @JvmField var gifFiles: ArrayList<String> = ArrayList()
    @JvmField var wallpaperFiles: ArrayList<String> = ArrayList()
    @JvmField var stickerFiles: ArrayList<String> = ArrayList()
    /**
     * Concatenation of the eight lists, rebuilt in ScanStorageTask.onPostExecute. It is the list
     * the delete-all button hands to ClearSelectionTask.
     */
    @JvmField var allFiles: ArrayList<String> = ArrayList()

    /**
     * Accumulator that collectFiles appends to and returns. The file-based scan clears it before
     * each category, otherwise one category's files would be counted again in the next.
     */
    private var scannedFiles: ArrayList<File> = ArrayList()

    /**
     * Document-tree URI string stored under "Wa" in the "SimpleWp" preferences. It stays null
     * until a folder is granted, and on API 30+ onResume then shows the permission layout and
     * skips the scan.
     */
    @JvmField var documentsUri: String? = null

    /**
     * Sticker, voice note, wallpaper and gif folders. Both scan branches assign them, but only the
     * file-based branch walks them.
     */
    @JvmField var stickerDir: File? = null
    @JvmField var voiceNotesDir: File? = null
    /**
     * Accumulator that collectPaths appends to. The voice scan replaces it with a new list before
     * each walk.
     */
    private var voiceNotePaths: ArrayList<String> = ArrayList()
    @JvmField var wallpaperDir: File? = null
    @JvmField var gifDir: File? = null

    private var backImage: ImageView? = null

    /**
     * Running totals that computeSize adds into across its recursion. Callers set both to 0 before
     * each category. Otherwise, if images came to 300 bytes, a video folder of 200 bytes would
     * report 500.
     */
    private var runningSize: Long = 0
    private var scannedCount: Int = 0

    /**
     * These lazy lookups resolve on first access, which must come after setContentView in
     * onCreate. onResume and onActivityResult both satisfy that.
     */
    val layoutPermission by lazy { findViewById<ConstraintLayout>(R.id.layoutPermission) }
    private val btnPermission by lazy { findViewById<TextView>(R.id.btnPermission) }
    val scroll by lazy { findViewById<NestedScrollView>(R.id.scroll) }

    /**
     * Binds the views, loads the stored tree URI and wires the buttons. The first scan is started
     * by onResume, not here.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)
        // Resets the static flag so this new instance loads its ad on its first resume.
        adShown = false
        // The same preferences object is also published through PreferenceStore.prefs for other
        // code to use.
        val sharedPref = getSharedPreferences("SimpleWp", MODE_PRIVATE)
        PreferenceStore.prefs = sharedPref
        // The value is null when no folder grant has been stored yet.
        documentsUri = sharedPref.getString("Wa", null)

        backImage = findViewById(R.id.img_bck)
        totalSizeText = findViewById(R.id.tvTotalData)
        sizePhotoText = findViewById(R.id.totalPhotoSize)
        sizeVideoText = findViewById(R.id.totalVideoSize)
        sizeAudioText = findViewById(R.id.totalAudioSize)
        sizeDocumentText = findViewById(R.id.totalDocumentSize)
        sizeVoiceText = findViewById(R.id.totalVoiceFiles)
        sizeGifText = findViewById(R.id.totalGifSize)
        sizeWallpaperText = findViewById(R.id.totalWallpaperSize)
        sizeStickerText = findViewById(R.id.totalStickerSize)
        fileCountText = findViewById(R.id.files)
        imageCountText = findViewById(R.id.totalImageCount)
        videoCountText = findViewById(R.id.totalVideoCount)
        audioCountText = findViewById(R.id.totalAudioCount)
        documentCountText = findViewById(R.id.totalDocumentCount)
        gifCountText = findViewById(R.id.totalGifCount)
        wallpaperCountText = findViewById(R.id.totalWallpaperCount)
        voiceCountText = findViewById(R.id.totalVoiceFilesCount)
        stickerCountText = findViewById(R.id.totalStickerCount)

        deleteAllButton = findViewById(R.id.btnAllDelete)

        imageDeleteLayout = findViewById(R.id.iconImageDelete)
        videoDeleteLayout = findViewById(R.id.iconVideoDelete)
        audioDeleteLayout = findViewById(R.id.iconAudioDelete)
        documentDeleteLayout = findViewById(R.id.iconDocDelete)
        gifDeleteLayout = findViewById(R.id.iconGifDelete)
        wallpaperDeleteLayout = findViewById(R.id.iconWallpaperDelete)
        voiceDeleteLayout = findViewById(R.id.iconVoiceDelete)
        stickerDeleteLayout = findViewById(R.id.iconStickerDelete)

        // Opens the system folder picker. The chosen tree comes back to onActivityResult under
        // request code 159, the only code that method handles.
        btnPermission.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            startActivityForResult(intent, 159)
        }
        ActivityUtils.setupScreen(this)
        ActivityUtils.setViewSize(findViewById(R.id.img_bck), 72, 72, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_image), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_video), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_audio), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_doc), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_gif), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_chatwp), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_voicemsg), 125, 125, true)
        ActivityUtils.setViewSize(findViewById(R.id.img_sticker), 125, 125, true)
        backImage?.setOnClickListener {
            finish()
        }


        // The branch string follows the SDK level so the task deletes by URI on API 30+ and by
        // path below it. The task reads allFiles, which holds whatever the last scan built.
        deleteAllButton!!.setOnClickListener {
            ClearSelectionTask(this, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "above10" else "below10", allFiles).execute()
        }

        // On API 30+, DeleteDocumentsTask deletes the URIs and rescans. Below that,
        // DeleteFilesTask deletes the paths and subtracts the count and size read here from the
        // totals. The `!!` is needed because DeleteFilesTask takes non-null TextViews. The seven
        // listeners below follow the same pattern for their own category.
        imageDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", imageFiles, sizePhotoText, imageCountText, totalSizeText, fileCountText, imageCount, imageSize).execute()
            } else {
                DeleteFilesTask(this, "below10", imageFiles, sizePhotoText!!, imageCountText!!, totalSizeText!!, fileCountText!!, imageCount, imageSize).execute()
            }
        }

        videoDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", videoFiles, sizeVideoText, videoCountText, totalSizeText, fileCountText, videoCount, videoSize).execute()
            } else {
                DeleteFilesTask(this, "below10", videoFiles, sizeVideoText!!, videoCountText!!, totalSizeText!!, fileCountText!!, videoCount, videoSize).execute()
            }
        }

        audioDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", audioFiles, sizeAudioText, audioCountText, totalSizeText, fileCountText, audioCount, audioSize).execute()
            } else {
                DeleteFilesTask(this, "below10", audioFiles, sizeAudioText!!, audioCountText!!, totalSizeText!!, fileCountText!!, audioCount, audioSize).execute()
            }
        }

        documentDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", documentFiles, sizeDocumentText, documentCountText, totalSizeText, fileCountText, documentCount, documentSize).execute()
            } else {
                DeleteFilesTask(this, "below10", documentFiles, sizeDocumentText!!, documentCountText!!, totalSizeText!!, fileCountText!!, documentCount, documentSize).execute()
            }
        }

        gifDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", gifFiles, sizeGifText, gifCountText, totalSizeText, fileCountText, gifCount, gifSize).execute()
            } else {
                DeleteFilesTask(this, "below10", gifFiles, sizeGifText!!, gifCountText!!, totalSizeText!!, fileCountText!!, gifCount, gifSize).execute()
            }
        }

        wallpaperDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", wallpaperFiles, sizeWallpaperText, wallpaperCountText, totalSizeText, fileCountText, wallpaperCount, wallpaperSize).execute()
            } else {
                DeleteFilesTask(this, "below10", wallpaperFiles, sizeWallpaperText!!, wallpaperCountText!!, totalSizeText!!, fileCountText!!, wallpaperCount, wallpaperSize).execute()
            }
        }

        voiceDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", voiceFiles, sizeVoiceText, voiceCountText, totalSizeText, fileCountText, voiceCount, voiceSize).execute()
            } else {
                DeleteFilesTask(this, "below10", voiceFiles, sizeVoiceText!!, voiceCountText!!, totalSizeText!!, fileCountText!!, voiceCount, voiceSize).execute()
            }
        }

        stickerDeleteLayout!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                DeleteDocumentsTask(this, "above10", stickerFiles, sizeStickerText, stickerCountText, totalSizeText, fileCountText, stickerCount, stickerSize).execute()
            } else {
                DeleteFilesTask(this, "below10", stickerFiles, sizeStickerText!!, stickerCountText!!, totalSizeText!!, fileCountText!!, stickerCount, stickerSize).execute()
            }
        }
    }

    /**
     * Walks the folder depth-first and appends every non-directory entry to the shared
     * scannedFiles. It skips entries named exactly .nomedia or Private and does not descend into a
     * folder named Private. When listFiles returns null (not a folder, absent or unreadable) the
     * list is left unchanged.
     */
    private fun collectFiles(file: File): ArrayList<File> {
        val listFiles: Array<File>? = file.listFiles()
        if (listFiles != null) {
            for (file2 in listFiles) {
                if (file2.name != ".nomedia") {
                    if (file2.name != "Private") {
                        if (file2.isDirectory) {
                            // The inner call's return value is not needed because it appends to
                            // the same shared list. For a tree a.jpg, Sent/b.jpg the outer call
                            // returns [a.jpg, b.jpg].
                            collectFiles(file2)
                        } else {
                            scannedFiles.add(file2)
                        }
                    }
                }
            }
        }
        return scannedFiles
    }

    /**
     * Same recursive pattern, but it appends to voiceNotePaths and filters on the whole absolute
     * path. So any file whose path contains ".nomedia" or "Private" at any level is left out,
     * while directories are always entered.
     */
    private fun collectPaths(file: File): ArrayList<String> {
        val listFiles = file.listFiles()
        if (listFiles != null) {
            for (index in listFiles.indices) {
                if (listFiles[index].isDirectory) {
                    collectPaths(listFiles[index])
                } else if (!listFiles[index].absolutePath.trim().contains(".nomedia") && !listFiles[index].absolutePath.trim().contains(
                        "Private"
                    ) && listFiles[index].exists()
                ) {
                    voiceNotePaths.add(listFiles[index].absolutePath)
                }
            }
        }
        return voiceNotePaths
    }

    /**
     * Counts the entries whose absolute path contains neither ".nomedia" nor "Private". An empty
     * list gives 0.
     */
    private fun countFiles(list: ArrayList<File>): Int {
        var count = 0
        for (element in list) {
            if (!element.absolutePath.contains(".nomedia") && !element.absolutePath.contains("Private")) {
                count++
            }
        }
        return count
    }

    /**
     * Adds File.length() for the same entries countFiles counts. File.length() is 0 for a file
     * that no longer exists.
     */
    private fun sumFileSizes(list: ArrayList<File>): Long {
        var size: Long = 0
        for (element in list) {
            if (!element.absolutePath.contains(".nomedia") && !element.absolutePath.contains("Private")) {
                size += element.length()
            }
        }
        return size
    }

    /**
     * Each of these handlers takes a View so it fits a click-handler signature. It passes
     * InterstitialManager this activity and a callback object built for that category, and the
     * next step is left to that callback.
     */
    fun onClickWallpaper(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            NavigationCallback2(this, 1)
        )
    }

    fun onMediaAudio(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            AudioNavigator(this, 2)
        )
    }

    fun onMediaDocument(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            ShakeDocumentNavigator(this, 1)
        )
    }

    fun onMediaGif(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            ToolOpenCallback(this, 2)
        )
    }

    fun onMediaImage(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            OpenImageListener(this)
        )
    }

    fun onMediaVideo(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            OpenVideoListener(this)
        )
    }

    fun onMediaVoice(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            VoiceFileOpener(this)
        )
    }

    fun onStickerClick(view: View) {
        InterstitialManager.getInstance().showInterstitial(
            this,
            StickerFileOpener(this)
        )
    }
    /**
     * Shows placeholders, zeroes every count and size, then starts a scan. The zeroing matters on
     * API 30+, where the scan assigns a category only when its folder is found. A folder that
     * cannot be found then shows 0 rather than an earlier value.
     */
    fun refreshCounts(){
        stickerCountText!!.text = "Scanning..."
        voiceCountText!!.text = "Scanning..."
        wallpaperCountText!!.text = "Scanning..."
        gifCountText!!.text = "Scanning..."
        documentCountText!!.text = "Scanning..."
        audioCountText!!.text = "Scanning..."
        videoCountText!!.text = "Scanning..."
        imageCountText!!.text = "Scanning..."
        sizePhotoText!!.text = "Scanning..."
        sizeVideoText!!.text = "Scanning..."
        sizeAudioText!!.text = "Scanning..."
        sizeDocumentText!!.text = "Scanning..."
        sizeVoiceText!!.text = "Scanning..."
        sizeGifText!!.text = "Scanning..."
        sizeWallpaperText!!.text = "Scanning..."
        sizeStickerText!!.text = "Scanning..."
        imageSize = 0
        videoSize = 0
        audioSize = 0
        documentSize = 0
        voiceSize = 0
        gifSize = 0
        wallpaperSize = 0
        stickerSize = 0
        imageCount = 0
        videoCount = 0
        audioCount = 0
        documentCount = 0
        voiceCount = 0
        gifCount = 0
        wallpaperCount = 0
        stickerCount = 0
        // execute() queues the task on AsyncTask's shared serial executor, so a scan started while
        // another task is still running waits for that task to finish.
        ScanStorageTask(this).execute()
    }
    /**
     * Lists only the top-level entries of one node as strings. It leaves out any entry whose
     * string contains .nomedia, Sent or Private (case-sensitive), or that is a
     * directory. The callers add the Sent folder's entries separately through listSentFiles.
     */
    private fun listMediaFiles(documentNode: DocumentFile): ArrayList<String> {
        val nodesArray = documentNode.listFiles()
        val files = ArrayList<String>()
        for (i in nodesArray.indices) {
            if (!nodesArray[i].uri.toString()
                    .contains(".nomedia") && !nodesArray[i].uri.toString().contains("Sent") &&
                !nodesArray[i].uri.toString().contains("Private")
            ) {

                val file = nodesArray[i]
                if (!file.isDirectory) {
                    // The entry's URI string is stored, not a file path, so these entries can only
                    // be removed through the "above10" delete branch.
                    files.add(nodesArray[i].uri.toString())
                }
            }
        }
        return files
    }

    /**
     * Lists a Sent folder's entries as URI strings. Unlike listMediaFiles it does not reject
     * strings containing "Sent": every entry here sits inside Sent, so each URI string contains
     * that word and would otherwise be dropped.
     */
    private fun listSentFiles(documentNode: DocumentFile): ArrayList<String> {
        val nodesArray = documentNode.listFiles()
        val files = ArrayList<String>()
        for (i in nodesArray.indices) {
            if (!nodesArray[i].uri.toString()
                    .contains(".nomedia") && !nodesArray[i].uri.toString()
                    .contains("Private") && !File(nodesArray[i].uri.toString()).isDirectory
            ) {
                if (!nodesArray[i].uri.toString().contains(".nomedia")) {
                    files.add(nodesArray[i].uri.toString())
                }
            }
        }
        return files
    }

    /**
     * Derives button visibility from the count fields, so callers must update the counts first.
     * DeleteFilesTask runs resetCategory before calling this for that reason.
     */
    fun updateDeleteButtons() {
        imageDeleteLayout?.visibility = if(imageCount == 0) View.GONE else View.VISIBLE
        videoDeleteLayout?.visibility = if(videoCount == 0) View.GONE else View.VISIBLE
        audioDeleteLayout?.visibility = if(audioCount == 0) View.GONE else View.VISIBLE
        documentDeleteLayout?.visibility = if(documentCount == 0) View.GONE else View.VISIBLE
        voiceDeleteLayout?.visibility = if(voiceCount == 0) View.GONE else View.VISIBLE
        gifDeleteLayout?.visibility = if(gifCount == 0) View.GONE else View.VISIBLE
        wallpaperDeleteLayout?.visibility = if(wallpaperCount == 0) View.GONE else View.VISIBLE
        stickerDeleteLayout?.visibility = if(stickerCount == 0) View.GONE else View.VISIBLE
        // Delete-all stays visible while at least one category button is visible. Because of the
        // safe calls, an unbound layout yields null, which is not GONE and keeps delete-all
        // visible.
        if(imageDeleteLayout?.visibility==View.GONE &&
            videoDeleteLayout?.visibility==View.GONE &&
            audioDeleteLayout?.visibility==View.GONE &&
            documentDeleteLayout?.visibility==View.GONE &&
            voiceDeleteLayout?.visibility==View.GONE &&
            gifDeleteLayout?.visibility==View.GONE &&
            wallpaperDeleteLayout?.visibility==View.GONE &&
            stickerDeleteLayout?.visibility==View.GONE){
            deleteAllButton?.visibility=View.GONE
        }
        else deleteAllButton?.visibility=View.VISIBLE

    }

    /**
     * Sums DocumentFile.length() over the folder's top-level entries only, skipping URI strings
     * containing ".nomedia" or "Private". Files inside subfolders are not included. The wallpaper
     * and sticker scans use it instead of computeSize.
     */
    private fun sumMediaSize(documentNode: DocumentFile): Long {
        val nodesArray = documentNode.listFiles()
        val files = ArrayList<String>()
        var size: Long = 0
        for (i in nodesArray.indices) {
            if (!nodesArray[i].uri.toString().contains(".nomedia") &&
                !nodesArray[i].uri.toString().contains("Private") &&
                !File(nodesArray[i].uri.toString()).isDirectory
            ) {
                size += nodesArray[i].length()
            }
        }
        return size
    }



    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        if (i == 159 && i2 == RESULT_OK) {
            // Only a picked tree whose URI ends with the encoded path Android%2Fmedia is accepted.
            // Any other choice, a cancel, or a null intent stores nothing and leaves the
            // permission screen as it was.
            if (intent != null && intent.data.toString()
                    .endsWith("Android%2Fmedia")
            ) {
                val treeUri: Uri = intent.data!!
                // Taking the persistable grant keeps read and write access to the tree after the
                // app restarts. Without it, the URI stored below could not be opened on a later
                // launch.
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                val uriString: String = treeUri.toString()
                // The URI is saved under "Wa" so onCreate can restore it. apply() writes
                // asynchronously, which is why the in-memory field is also set below.
                val sharedPref = getSharedPreferences("SimpleWp", MODE_PRIVATE)
                PreferenceStore.prefs = sharedPref
                val uriEditor: SharedPreferences.Editor = sharedPref.edit()
                PreferenceStore.prefsEditor = uriEditor
                uriEditor.putString("Wa", uriString)
                uriEditor.apply()
                // The field is set directly so the scan started below reads the new tree without
                // going back to the preferences.
                documentsUri = treeUri.toString()
                // The permission screen is swapped for the content view and a scan is started
                // right away.
                layoutPermission.visibility = View.GONE
                scroll.visibility = View.VISIBLE
                refreshCounts()

            }
        }
    }

    /**
     * On API 30+ with no stored tree, this shows the permission layout and returns before
     * scanning. Below API 30 it always scans through file paths.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (documentsUri == null) {
                scroll.visibility = View.GONE
                layoutPermission.visibility = View.VISIBLE
                return
            }
            // The flag is set after the check, so only the first resume after onCreate loads an
            // ad.
            if (!adShown) {
                onResumeAds()
            }
            adShown = true
            scroll.visibility = View.VISIBLE
            layoutPermission.visibility = View.GONE
        }
        refreshCounts()
    }

    /**
     * When MyAppRepeater.getAdMode() returns 1, a native ad goes into framLarge/rlNative; any
     * other value loads a banner into framSmall/rlBanner.
     */
    private fun onResumeAds() {
        if (MyAppRepeater.getAdMode() == 1) {
            NativeAdHelper.loadNativeAd(
                this,
                findViewById<FrameLayout>(R.id.framLarge),
                findViewById<RelativeLayout>(R.id.rlNative),1
            )
        } else {
            NativeAdHelper.loadBannerAd(
                this,
                findViewById<FrameLayout>(R.id.framSmall),
                findViewById<RelativeLayout>(R.id.rlBanner),1
            )
        }
    }

 /**
  * doInBackground fills the activity's lists, counts and sizes off the main thread, and
  * onPostExecute then writes the labels on the main thread. The context is used only for size
  * formatting.
  */
 private inner class ScanStorageTask(private val context: Context) :
     AsyncTask<Void?, Void?, Void?>() {
     @Deprecated("Deprecated in Java")
     override fun doInBackground(vararg params: Void?): Void? {
         runningSize = 0
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             val list = ArrayList<String>()

             // Each category rebuilds this chain from documentsUri. A folder missing anywhere in
             // the three-level chain under the granted tree skips that category.
             var documentNodeType1: DocumentFile? =
                 DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             // Building a tree DocumentFile from the granted URI gives the tree root, and the
             // folders are then looked up by name one level at a time. The `!!` requires
             // documentsUri to be a valid tree URI.
             documentNodeType1 = DocumentFile.fromTreeUri(
                 this@SelectionBussinessActivity,
                 documentNodeType1!!.uri
             )!!.findFile("com.whatsapp.w4b")
             var documentNodeType12: DocumentFile? = null
             if (documentNodeType1 != null) {
                 val b = documentNodeType1.findFile("WhatsApp Business")
                 if (b != null) {
                     documentNodeType12 = b.findFile("Media")
                 }
             }
             var documentNodeType13 =
                 documentNodeType12?.findFile("WhatsApp Business Images")
             // The Sent subfolder is looked up before the exists check. A folder without Sent
             // simply contributes no Sent entries.
             if (documentNodeType13 != null) {
                 val j = documentNodeType13.findFile("Sent")
                 if (documentNodeType13.exists()) {
                     imageFiles.clear()
                     // listMediaFiles keeps top-level files and leaves out Sent, then
                     // listSentFiles adds Sent's files. Five top-level images plus three in Sent
                     // give imageCount 8.
                     val listMediaFiles = listMediaFiles(documentNodeType13)
                     imageFiles.addAll(listMediaFiles)
                     if (j != null) {
                         val listSentFiles = listSentFiles(j)
                         imageFiles.addAll(listSentFiles)
                     }
                     imageCount = imageFiles.size
                     // The accumulators are reset just before computeSize. Its size walks every
                     // subfolder, including Sent, through the tree root.
                     runningSize = 0
                     scannedCount = 0
                     imageSize = computeSize(
                         documentsUri,
                         "WhatsApp Business Images",
                         documentNodeType13,
                         list,
                         this@SelectionBussinessActivity
                     )
                 }
             }
             // The video, audio and gif blocks repeat the image steps on their own folder, each
             // rebuilding the lookup chain from documentsUri.
             val list2 = ArrayList<String>()
             documentNodeType1 = DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType1 =
                 DocumentFile.fromTreeUri(this@SelectionBussinessActivity, documentNodeType1!!.uri)!!
                     .findFile("com.whatsapp.w4b")
             documentNodeType12 = null
             if (documentNodeType1 != null) {
                 val b2: DocumentFile? = documentNodeType1.findFile("WhatsApp Business")
                 if (b2 != null) {
                     documentNodeType12 = b2.findFile("Media")
                 }
             }
             val documentNodeType14 = documentNodeType12?.findFile("WhatsApp Business Video")
             if (documentNodeType14 != null) {
                 val j2: DocumentFile? = documentNodeType14.findFile("Sent")
                 if (documentNodeType14.exists()) {
                     videoFiles.clear()
                     videoFiles.addAll(listMediaFiles(documentNodeType14))
                     if (j2 != null) {
                         videoFiles.addAll(
                             listSentFiles(j2)
                         )
                     }
                     videoCount = videoFiles.size
                     runningSize = 0
                     scannedCount = 0
                     videoSize = computeSize(
                         documentsUri,
                         "WhatsApp Business Video",
                         documentNodeType14,
                         list2,
                         this@SelectionBussinessActivity
                     )
                 }
             }
             val list3 = ArrayList<String>()
             documentNodeType1 = DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType1 =
                 DocumentFile.fromTreeUri(this@SelectionBussinessActivity, documentNodeType1!!.uri)!!
                     .findFile("com.whatsapp.w4b")
             documentNodeType12 = null
             if (documentNodeType1 != null) {
                 val b3: DocumentFile? = documentNodeType1.findFile("WhatsApp Business")
                 if (b3 != null) {
                     documentNodeType12 = b3.findFile("Media")
                 }
             }
             val documentNodeType15 = documentNodeType12?.findFile("WhatsApp Business Audio")
             if (documentNodeType15 != null) {
                 val b4: DocumentFile? = documentNodeType15.findFile("Sent")
                 if (documentNodeType15.exists()) {
                     audioFiles.clear()
                     audioFiles.addAll(listMediaFiles(documentNodeType15))
                     if (b4 != null) {
                         audioFiles.addAll(
                             listSentFiles(b4)
                         )
                     }
                     audioCount = audioFiles.size
                     runningSize = 0
                     scannedCount = 0
                     audioSize = computeSize(
                         documentsUri,
                         "WhatsApp Business Audio",
                         documentNodeType15,
                         list3,
                         this@SelectionBussinessActivity
                     )
                 }
             }
             val list4 = ArrayList<String>()
             documentNodeType1 = DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType1 =
                 DocumentFile.fromTreeUri(this@SelectionBussinessActivity, documentNodeType1!!.uri)!!
                     .findFile("com.whatsapp.w4b")
             documentNodeType12 = null
             if (documentNodeType1 != null) {
                 val b5: DocumentFile? = documentNodeType1.findFile("WhatsApp Business")
                 if (b5 != null) {
                     documentNodeType12 = b5.findFile("Media")
                 }
             }
             var documentNodeType16 =
                 documentNodeType12?.findFile("WhatsApp Business Documents")
             if (documentNodeType16 != null) {
                 val b6: DocumentFile? = documentNodeType16.findFile("Sent")
                 if (documentNodeType16.exists()) {
                     // Here the size is computed before the lists are built. The order is free,
                     // since computeSize only touches runningSize and scannedCount.
                     runningSize = 0
                     scannedCount = 0
                     documentSize = computeSize(
                         documentsUri,
                         "WhatsApp Business Documents",
                         documentNodeType16,
                         list4,
                         this@SelectionBussinessActivity
                     )
                     documentFiles.clear()
                     val listMediaFiles7 = listMediaFiles(documentNodeType16)
                     documentFiles.addAll(listMediaFiles7)
                     if (b6 != null) {
                         val listSentFiles2 = listSentFiles(b6)
                         documentFiles.addAll(listSentFiles2)
                     }
                     documentCount = documentFiles.size
                 }
             }
             // On this branch the voice note folder is only recorded as a path; the count and size
             // below come from the document tree.
             voiceNotesDir =
                 if (File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/WhatsApp Voice Notes").isDirectory) {
                     File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/WhatsApp Voice Notes")
                 } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes")
             val list5 = ArrayList<String>()
             documentNodeType1 = DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType1 =
                 DocumentFile.fromTreeUri(this@SelectionBussinessActivity, documentNodeType1!!.uri)!!
                     .findFile("com.whatsapp.w4b")
             documentNodeType12 = null
             if (documentNodeType1 != null) {
                 val b7: DocumentFile? = documentNodeType1.findFile("WhatsApp Business")
                 if (b7 != null) {
                     documentNodeType12 = b7.findFile("Media")
                 }
             }
             var documentNodeType17 =
                 documentNodeType12?.findFile("WhatsApp Business Voice Notes")
             // Voice notes use collectFilePaths, which descends into subfolders. Files anywhere
             // below the folder are therefore listed, unlike the top-level listing used for
             // images.
             if (documentNodeType17 != null && documentNodeType17.exists()) {
                 voiceFiles.clear()
                 val listPathFiles = collectFilePaths(
                     documentsUri,
                     "WhatsApp Business Voice Notes",
                     documentNodeType17,
                     list5,
                     this@SelectionBussinessActivity
                 )
                 voiceFiles.addAll(listPathFiles)
                 voiceCount = voiceFiles.size
                 // The accumulators are reset before computeSize so the voice size does not
                 // include the documents total.
                 runningSize = 0
                 scannedCount = 0
                 voiceSize = computeSize(
                     documentsUri,
                     "WhatsApp Business Voice Notes",
                     documentNodeType17,
                     list5,
                     this@SelectionBussinessActivity
                 )
             }
             wallpaperDir =
                 if (File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/Wallpaper").isDirectory) {
                     File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/Wallpaper")
                 } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp/WhatsApp/Media/Wallpaper")
             var documentNodeType18: DocumentFile? =
                 DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType18 = DocumentFile.fromTreeUri(
                 this@SelectionBussinessActivity,
                 documentNodeType18!!.uri
             )!!.findFile("com.whatsapp.w4b")
             var documentNodeType19: DocumentFile? = null
             if (documentNodeType18 != null) {
                 val b8 = documentNodeType18.findFile("WhatsApp Business")
                 if (b8 != null) {
                     documentNodeType19 = b8.findFile("Media")
                 }
             }
             var documentNodeType110 =
                 documentNodeType19?.findFile("WallPaper")
             // Wallpapers have no Sent lookup, and their size comes from sumMediaSize, which
             // counts top-level entries only.
             if (documentNodeType110 != null && documentNodeType110.exists()) {
                 wallpaperFiles.clear()
                 val listMediaFiles8 = listMediaFiles(documentNodeType110)
                 wallpaperFiles.addAll(listMediaFiles8)
                 wallpaperCount = wallpaperFiles.size
                 wallpaperSize = sumMediaSize(documentNodeType110)
                 val nodesArray5 = documentNodeType110.listFiles()
                 val files5 = ArrayList<String>()
                 // The loop below sets the final wallpaper count from top-level entries whose URI
                 // string lacks ".nomedia" and "Private". It replaces the list size assigned
                 // above.
                 wallpaperCount = 0
                 for (i2 in nodesArray5.indices) {
                     if (!nodesArray5[i2].uri.toString()
                             .contains(".nomedia") && !nodesArray5[i2].uri
                             .toString().contains("Private")
                     ) {
                         if (!File(nodesArray5[i2].uri.toString()).isDirectory) {
                             wallpaperCount++
                         }
                     }
                 }
             }
             stickerDir =
                 if (File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/WhatsApp Stickers").isDirectory) {
                     File("${Environment.getExternalStorageDirectory()}/WhatsApp/Media/WhatsApp Stickers")
                 } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers")
             var documentNodeType111: DocumentFile? =
                 DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType111 = DocumentFile.fromTreeUri(
                 this@SelectionBussinessActivity,
                 documentNodeType111!!.uri
             )!!.findFile("com.whatsapp.w4b")
             var documentNodeType112: DocumentFile? = null
             if (documentNodeType111 != null) {
                 val b9 = documentNodeType111.findFile("WhatsApp Business")
                 if (b9 != null) {
                     documentNodeType112 = b9.findFile("Media")
                 }
             }
             var documentNodeType113 =
                 documentNodeType112?.findFile("WhatsApp Business Stickers")
             // Stickers use a top-level listing and sumMediaSize, so runningSize is not involved
             // and needs no reset here.
             if (documentNodeType113 != null && documentNodeType113.exists()) {
                 stickerFiles.clear()
                 val listMediaFiles9 = listMediaFiles(documentNodeType113)
                 stickerFiles.addAll(listMediaFiles9)
                 stickerCount = stickerFiles.size
                 stickerSize = sumMediaSize(documentNodeType113)
             }
             val list6 = ArrayList<String>()
             documentNodeType1 = DocumentFile.fromSingleUri(this@SelectionBussinessActivity, Uri.parse(documentsUri))
             documentNodeType1 =
                 DocumentFile.fromTreeUri(this@SelectionBussinessActivity, documentNodeType1!!.uri)!!
                     .findFile("com.whatsapp.w4b")
             documentNodeType12 = null
             if (documentNodeType1 != null) {
                 val b10: DocumentFile? = documentNodeType1.findFile("WhatsApp Business")
                 if (b10 != null) {
                     documentNodeType12 = b10.findFile("Media")
                 }
             }
             var documentNodeType114 =
                 documentNodeType12?.findFile("WhatsApp Business Animated Gifs")
             if (documentNodeType114 != null) {
                 val b11: DocumentFile? = documentNodeType114.findFile("Sent")
                 if (documentNodeType114.exists()) {
                     gifFiles.clear()
                     gifFiles.addAll(listMediaFiles(documentNodeType114))
                     if (b11 != null) {
                         gifFiles.addAll(
                             listSentFiles(b11)
                         )
                     }
                     gifCount = gifFiles.size
                     runningSize = 0
                     scannedCount = 0
                     gifSize = computeSize(
                         documentsUri,
                         "WhatsApp Business Animated Gifs",
                         documentNodeType114,
                         list6,
                         this@SelectionBussinessActivity
                     )
                 }
             }
             // Returning here keeps the file-based code below for devices under API 30 only.
             return null
         }
         val externalStorageDirectory = Environment.getExternalStorageDirectory()
         // Every list is cleared first, so a category whose folder is empty or absent ends up with
         // an empty list.
         imageFiles.clear()
         videoFiles.clear()
         audioFiles.clear()
         documentFiles.clear()
         voiceFiles.clear()
         gifFiles.clear()
         wallpaperFiles.clear()
         stickerFiles.clear()
         // The folder under the storage root is preferred when it exists as a directory; otherwise
         // the path under Android/media is used.
         imagesDir = if (File("$externalStorageDirectory/WhatsApp Business/Media/WhatsApp Business Images").isDirectory) {
             File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Images")
         } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images")
         // collectFiles appends to scannedFiles, so it is cleared before every category.
         scannedFiles.clear()
         val paths = imagesDir?.let { collectFiles(it) }
         // The `!!` holds because imagesDir was assigned just above. An empty result leaves the
         // size and count as refreshCounts set them.
         if (paths!!.isNotEmpty()) {
             imageSize = sumFileSizes(paths)
             imageCount = countFiles(paths)
             for (index in paths.indices) {
                 imageFiles.add(paths[index].absolutePath)
             }
         }
         videoDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Video").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Video")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video")
         scannedFiles.clear()
         val collectFiles = videoDir?.let { collectFiles(it) }
         if (!collectFiles!!.isEmpty()) {
             videoSize = sumFileSizes(collectFiles)
             videoCount = countFiles(collectFiles)
             for (index2 in collectFiles.indices) {
                 videoFiles.add(collectFiles[index2].absolutePath)
             }
         }
         audioDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Audio").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Audio")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio")
         scannedFiles.clear()
         val collectFiles3 = audioDir?.let { collectFiles(it) }
         if (!collectFiles3!!.isEmpty()) {
             audioSize = sumFileSizes(collectFiles3)
             audioCount = countFiles(collectFiles3)
             for (i3 in collectFiles3.indices) {
                 audioFiles.add(collectFiles3[i3].absolutePath)
             }
         }
         documentsDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Documents").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Documents")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents")
         scannedFiles.clear()
         val collectFiles5 = documentsDir?.let { collectFiles(it) }
         if (!collectFiles5!!.isEmpty()) {
             documentSize = sumFileSizes(collectFiles5)
             documentCount = countFiles(collectFiles5)
             for (index4 in collectFiles5.indices) {
                 documentFiles.add(collectFiles5[index4].absolutePath)
             }
         }
         voiceNotesDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Voice Notes").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Voice Notes")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes")
         // A new list replaces voiceNotePaths because collectPaths appends to it.
         voiceNotePaths = ArrayList()
         val collectPaths = voiceNotesDir?.let { collectPaths(it) }
         if (!collectPaths!!.isEmpty()) {
             // These loops sum the lengths and count the paths that contain neither ".nomedia" nor
             // "Private", then copy every collected path into voiceFiles.
             var file2: File
             var voiceSize2: Long = 0
             for (file in collectPaths) {
                 if (!file.contains(".nomedia") && !file.contains("Private")) {
                     file2 = File(file)
                     voiceSize2 += file2.length()
                 }
             }
             voiceSize = voiceSize2
             var voiceCount2 = 0
             for (file5 in collectPaths) {
                 if (!file5.contains(".nomedia") && !file5.contains("Private")) {
                     voiceCount2++
                 }
             }
             voiceCount = voiceCount2
             val size5 = collectPaths.size
             for (index5 in 0 until size5) {
                 voiceFiles.add(collectPaths[index5])
             }
         }
         wallpaperDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/Wallpaper").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/Wallpaper")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/Wallpaper")
         scannedFiles.clear()
         val collectFiles8 = wallpaperDir?.let { collectFiles(it) }
         if (!collectFiles8!!.isEmpty()) {
             wallpaperSize = sumFileSizes(collectFiles8)
             wallpaperCount = countFiles(collectFiles8)
             for (index7 in collectFiles8.indices) {
                 wallpaperFiles.add(collectFiles8[index7].absolutePath)
             }
         }
         stickerDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Stickers").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Stickers")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Stickers")
         scannedFiles.clear()
         val collectFiles9 = stickerDir?.let { collectFiles(it) }
         if (!collectFiles9!!.isEmpty()) {
             stickerSize = sumFileSizes(collectFiles9)
             stickerCount = countFiles(collectFiles9)
             for (index8 in collectFiles9.indices) {
                 stickerFiles.add(collectFiles9[index8].absolutePath)
             }
         }
         gifDir =
             if (File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Animated Gifs").isDirectory) {
                 File("${Environment.getExternalStorageDirectory()}/WhatsApp Business/Media/WhatsApp Business Animated Gifs")
             } else File("${Environment.getExternalStorageDirectory()}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Animated Gifs")
         scannedFiles.clear()
         val collectFiles10 = gifDir?.let { collectFiles(it) }
         if (!collectFiles10!!.isEmpty()) {
             gifSize = sumFileSizes(collectFiles10)
             gifCount = countFiles(collectFiles10)
             for (i12 in collectFiles10.indices) {
                 gifFiles.add(collectFiles10[i12].absolutePath)
             }
         }
         return null
     }
     @Deprecated("Deprecated in Java")
     override fun onPostExecute(result: Void?) {
         super.onPostExecute(result)
         allFiles.clear()
         allFiles.addAll(imageFiles)
         allFiles.addAll(videoFiles)
         allFiles.addAll(audioFiles)
         allFiles.addAll(documentFiles)
         allFiles.addAll(gifFiles)
         allFiles.addAll(wallpaperFiles)
         allFiles.addAll(stickerFiles)
         allFiles.addAll(voiceFiles)
         sizePhotoText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, imageSize)
         sizeVideoText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, videoSize)
         sizeAudioText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, audioSize)
         sizeDocumentText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, documentSize)
         sizeVoiceText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, voiceSize)
         sizeGifText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, gifSize)
         sizeWallpaperText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, wallpaperSize)
         sizeStickerText?.text = sizeLabel+formatSize(this@SelectionBussinessActivity, this.context, stickerSize)

         imageCountText?.text = "Total File:- $imageCount"
         videoCountText?.text = "Total File:- $videoCount"
         audioCountText?.text = "Total File:- $audioCount"
         documentCountText?.text = "Total File:- $documentCount"
         voiceCountText?.text = "Total File:- $voiceCount"
         gifCountText?.text = "Total File:- $gifCount"
         wallpaperCountText?.text = "Total File:- $wallpaperCount"
         stickerCountText?.text = "Total File:- $stickerCount"
         // This is called after the count fields are final for this scan, so the buttons match the
         // numbers shown.
         updateDeleteButtons()

         // The totals are plain sums of the eight fields. For example, 2,000 image bytes plus
         // 3,000 video bytes and nothing else gives totalSize 5,000.
         totalSize = imageSize + videoSize + audioSize + documentSize + voiceSize + gifSize + wallpaperSize + stickerSize

         totalFileCount = imageCount + videoCount + audioCount + documentCount + voiceCount + gifCount + wallpaperCount + stickerCount

         totalSizeText?.text = formatSize(this@SelectionBussinessActivity, context, totalSize)
         fileCountText?.text = "( $totalFileCount files found)"
     }

     /**
      * The prefix is prepended to every per-category size label.
      */
     private val sizeLabel: String
         get() = "Total Size:- "
 }

    // Deletes every listed file: "above10" through the document provider, "below10" as plain files
    @SuppressLint("StaticFieldLeak")
    inner class ClearSelectionTask(private val c: Context, private val fileName: String, private val arrayDeleteImageReceive: ArrayList<String>) : AsyncTask<Void?, Void?, Void?>() {

        /**
         * The dialog is stored in the activity's progressDialog field and dismissed from there in
         * onPostExecute.
         */
        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = AppUtils.showProgressDialog(c)
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg p0: Void?): Void? {
            if (fileName == "above10") {
                for (element in arrayDeleteImageReceive) {
                    // A FileNotFoundException for one URI is caught inside the loop, so the
                    // remaining entries are still attempted.
                    try {
                        DocumentsContract.deleteDocument(
                            c.contentResolver,
                            Uri.parse(element)
                        )
                        // Posts a button refresh to the main thread after each deletion. The
                        // counts are not changed until onPostExecute.
                        runOnUiThread {
                            updateDeleteButtons()
                        }
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            else if (fileName == "below10") {
                // The "below10" branch deletes each path that still exists as a plain file.
                for (element in arrayDeleteImageReceive) {
                    if (File(element).exists()) {
                        File(element).delete()

                    }
                }
            }
            return null
        }

        @SuppressLint("SetTextI18n")
        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)


            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // The labels are set to zero directly rather than through a rescan, and they are set
            // whatever the outcome of the individual deletions.
            totalSizeText?.text = "Total Size:- 0 B"
            fileCountText?.text = "Total File:- 0"
            sizePhotoText?.text = "Total Size:- 0 B"
            sizeVideoText?.text = "Total Size:-0 B"
            sizeAudioText?.text = "Total Size:- 0 B"
            sizeDocumentText?.text = "Total Size:- 0 B"
            sizeVoiceText?.text = "Total Size:- 0 B"
            sizeGifText?.text = "Total Size:- 0 B"
            sizeWallpaperText?.text = "Total Size:- 0 B"
            sizeStickerText?.text = "Total Size:- 0 B"
            imageCountText?.text = "Total File:- 0"
            videoCountText?.text = "Total File:- 0"
            audioCountText?.text = "Total File:- 0"
            documentCountText?.text = "Total File:-0"
            voiceCountText?.text = "Total File:-0"
            gifCountText?.text = "Total File:- 0"
            wallpaperCountText?.text = "Total File:- 0"
            stickerCountText?.text = "Total File:- 0"
            // Clearing the lists leaves nothing for a second tap to delete until the next scan
            // rebuilds them.
            allFiles.clear()
            imageFiles.clear()
            videoFiles.clear()
            audioFiles.clear()
            documentFiles.clear()
            voiceFiles.clear()
            gifFiles.clear()
            wallpaperFiles.clear()
            stickerFiles.clear()
            imageDeleteLayout?.visibility = View.GONE
            videoDeleteLayout?.visibility = View.GONE
            audioDeleteLayout?.visibility = View.GONE
            documentDeleteLayout?.visibility = View.GONE
            voiceDeleteLayout?.visibility = View.GONE
            gifDeleteLayout?.visibility = View.GONE
            wallpaperDeleteLayout?.visibility = View.GONE
            stickerDeleteLayout?.visibility = View.GONE
            deleteAllButton?.visibility = View.GONE


        }
    }

    /**
     * Recursively appends the URI strings of files below the folder to arrayList and returns that
     * same list. str is the tree URI string and str2 is the category folder name used to rebuild
     * subfolder nodes. Entries whose URI string contains ".nomedia" or "Private" are skipped.
     */
    private fun collectFilePaths(
        str: String?,
        str2: String,
        documentNode2: DocumentFile?,
        arrayList: ArrayList<String>,
        context: Context
    ): ArrayList<String> {
        // The `!!` requires a non-null node. The caller checks the folder before the first call,
        // and each recursive call relies on the rebuilt chain resolving.
        for (nodeType in documentNode2!!.listFiles()) {
            if (!(nodeType.uri.toString().contains(".nomedia") || nodeType.uri.toString().contains("Private"))) {
                // A single-URI node is built only to ask isDirectory and name. The listed node
                // itself is what supplies the stored URI string.
                val c = DocumentFile.fromSingleUri(context, nodeType.uri)
                if (c!!.isDirectory) {
                    // The subfolder node is rebuilt from the tree root, the fixed folder chain,
                    // str2 and c.name, the same way as in computeSize. str2 must therefore be the
                    // exact category folder name.
                    collectFilePaths(
                        str,
                        str2,
                        DocumentFile.fromTreeUri(context, Uri.parse(str))!!.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")!!.findFile(str2)!!.findFile(c.name!!),
                        arrayList,
                        context
                    )
                } else if (!nodeType.uri.toString().contains(".nomedia")) {
                    arrayList.add(nodeType.uri.toString())
                }
            }
        }
        return arrayList
    }

    // Adds the sizes of all files below the folder to runningSize, walking subfolders through the tree root
    private fun computeSize(
        str: String?,
        str2: String,
        documentNode2: DocumentFile?,
        arrayList: ArrayList<String>,
        context: Context
    ): Long {
        // Each file's length is added to runningSize and each file increments scannedCount.
        // Entries whose URI string contains ".nomedia" or "Private" are skipped, subfolders
        // included.
        for (nodeType in documentNode2!!.listFiles()) {
            if (!(nodeType.uri.toString().contains(".nomedia") || nodeType.uri.toString().contains("Private"))) {
                val c = DocumentFile.fromSingleUri(context, nodeType.uri)
                if (c!!.isDirectory) {
                    // For a subfolder the recursion does not reuse nodeType. Its node is rebuilt
                    // from the tree root in str, the fixed folder chain, the category name str2
                    // and c.name. So str2 must be the exact category folder name the caller passed,
                    // and every `!!` in that chain requires the step to be non-null.
                    computeSize(
                        str,
                        str2,
                        DocumentFile.fromTreeUri(context, Uri.parse(str))!!.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")!!.findFile(str2)!!.findFile(c.name!!),
                        arrayList,
                        context
                    )
                } else {
                    // DocumentFile.length() returns 0 when the length is unknown, so such files
                    // add nothing to the total.
                    runningSize += nodeType.length()
                    scannedCount++
                }
            }
        }
        // Returns the shared running total, not a per-call sum. A folder with files of 100 and 250
        // bytes plus a subfolder holding 50 gives 400, but only if runningSize was 0 before the
        // outermost call.
        return runningSize
    }

    /**
     * Deletes each URI through the document provider and then rescans, so the totals come from the
     * folders again rather than from subtraction.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DeleteDocumentsTask(
        private val context: Context,
        private val fileName: String,
        private val arrayDeleteImageReceive: ArrayList<String>,
        sizeText: TextView?,
        countText: TextView?,
        totalText: TextView?,
        filesText: TextView?,
        i: Int,
        size: Long
    ) : AsyncTask<Void?, Void?, Void?>() {

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = AppUtils.showProgressDialog(context)
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg p0: Void?): Void? {
            if (fileName == "above10") {
                for (element in arrayDeleteImageReceive) {
                    try {
                        // A FileNotFoundException is caught per URI, so one failed deletion does
                        // not stop the others.
                        DocumentsContract.deleteDocument(
                            context.contentResolver,
                            Uri.parse(element)
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // This refresh runs with the counts from the last scan. The rescan started in
                // onPostExecute is what brings the buttons up to date.
                runOnUiThread {
                    updateDeleteButtons()
                }
            } else if (fileName == "below10") {
                for (element in arrayDeleteImageReceive) {
                    if (File(element).exists()) {
                        File(element).delete()
                    }
                }
            }
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // The new scan runs without refreshCounts, so the labels keep their old text until it
            // finishes.
            ScanStorageTask(context).execute()
        }
    }

    /**
     * Deletes one category's file paths. Afterwards it zeroes that category's labels and subtracts
     * the count and size captured at click time from the totals.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DeleteFilesTask(
        private val activity: Activity,
        private val fileName: String,
        private val arrayDeleteImageReceive: ArrayList<String>,
        private val sizeText: TextView,
        private val countText: TextView,
        private val totalText: TextView,
        private val filesText: TextView,
        private val count: Int,
        private val size: Long
    ) : AsyncTask<Void?, Void?, Void?>() {

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            // This task keeps its dialog in AppUtils.progressDialog, separate from the activity's
            // progressDialog field.
            AppUtils.progressDialog = AppUtils.showProgressDialog(activity)
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg p0: Void?): Void? {
            // Only "below10" deletes anything. With any other string onPostExecute still zeroes
            // the labels and the category.
            if (fileName == "below10") {
                for (element in arrayDeleteImageReceive) {
                    if (File(element).exists()) {
                        File(element).delete()
                    }
                }
                runOnUiThread {
                    updateDeleteButtons()
                }
            }
            return null
        }

        @SuppressLint("SetTextI18n")
        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            if (AppUtils.progressDialog != null && AppUtils.progressDialog!!.isShowing) {
                AppUtils.progressDialog!!.dismiss()
            }
            sizeText.text = "Total Size:- 0 B"
            countText.text = "Total File:- 0"
            // Subtracts the captured values: a total of 5,000 bytes with size 1,200 gives 3,800,
            // and 10 files with count 4 gives 6.
            totalSize -= size
            totalText.text = Formatter.formatFileSize(activity, totalSize).toString()
            totalFileCount -= count
            filesText.text = "(" + totalFileCount + " files found)"
            // resetCategory runs before updateDeleteButtons so this category's count is already 0
            // and its button hides.
            resetCategory()
            updateDeleteButtons()
        }

        /**
         * Finds the category by reference identity. The listeners pass the activity's own list
         * objects, so === picks the matching fields; a copied list would match no branch and only
         * the copy would be cleared.
         */
        private fun resetCategory() {
            when {
                arrayDeleteImageReceive === imageFiles -> { imageCount = 0; imageSize = 0 }
                arrayDeleteImageReceive === videoFiles -> { videoCount = 0; videoSize = 0 }
                arrayDeleteImageReceive === audioFiles -> { audioCount = 0; audioSize = 0 }
                arrayDeleteImageReceive === documentFiles -> { documentCount = 0; documentSize = 0 }
                arrayDeleteImageReceive === voiceFiles -> { voiceCount = 0; voiceSize = 0 }
                arrayDeleteImageReceive === gifFiles -> { gifCount = 0; gifSize = 0 }
                arrayDeleteImageReceive === wallpaperFiles -> { wallpaperCount = 0; wallpaperSize = 0 }
                arrayDeleteImageReceive === stickerFiles -> { stickerCount = 0; stickerSize = 0 }
            }
            // Clearing the list drops the deleted paths, so allFiles built by the next scan will
            // not include them.
            arrayDeleteImageReceive.clear()
        }
    }
}
