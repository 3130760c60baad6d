/*
 * Scans a fixed set of media folders, shows each category's total size and file count, and deletes
 * files one category at a time or all together. On API level 30 and above it walks a Storage
 * Access Framework tree that the user granted and that is stored in shared preferences, collecting
 * content URI strings. Below that level it walks java.io.File paths. onResume, and
 * onActivityResult after a grant, call resetAndScan, which zeroes the counters and starts
 * ScanMediaTask; its onPostExecute renders the totals and calls updateButtonVisibility. The
 * recursive helpers add into shared activity fields, so callers reset those fields before each
 * category.
 */
package com.calbedor.directchatforwa.waMediaCleaner.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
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
import ads.NativeAdHelper
import app.callbacks.ResultCallback
import app.media.cleaner.FilePathCollector
import app.media.cleaner.SelectionRefreshTask
import app.media.cleaner.StickerOpener
import app.media.cleaner.WallpaperOpener
import app.util.PreferenceStore
import com.calbedor.directchatforwa.MyAppRepeater
import com.calbedor.directchatforwa.R
import handlers.UiRefreshRunnable
import handlers.VoiceOpenCallback
import java.io.File
import java.io.FileNotFoundException
import app.listeners.DialogClickListener2 as AudioDeleteClickListener
import app.listeners.ToolActionListener as AudioOpenCallback
import app.listeners.OptionClickListener as BackClickListener
import app.listeners.ActionClickListener2 as DeleteAllClickListener
import app.listeners.MainMediaClickListener as DocumentDeleteClickListener
import app.listeners.ToolOpenAltCallback as DocumentOpenCallback
import app.listeners.MultiClickListener2 as GifDeleteClickListener
import app.listeners.NavigationCallback as GifOpenCallback
import app.listeners.DialogClickListener as ImageDeleteClickListener
import app.listeners.SelectionClickListener as PermissionClickListener
import app.listeners.ActionClickListener6 as StickerDeleteClickListener
import app.listeners.MultiClickListener as VideoDeleteClickListener
import app.listeners.MediaOpenCallback as VideoOpenCallback
import app.listeners.ActionClickListener3 as VoiceDeleteClickListener
import app.listeners.ActionClickListener5 as WallpaperDeleteClickListener
import paths.PathBuilder
import app.util.ActivityUtils
import app.util.AppUtils
import app.util.InterstitialManager
import androidx.documentfile.provider.DocumentFile

class SelectionSimpleActivity : AppCompatActivity() {

    /**
     * These three lookups run on first access, which must come after setContentView in onCreate;
     * setSizes and setClick touch btnPermissionProvider first, and onResume touches the other two.
     */
    private val layoutPermissionProvider by lazy {
        findViewById<ConstraintLayout>(R.id.layoutPermission)
    }
    private val btnPermissionProvider by lazy {
        findViewById<TextView>(R.id.btnPermission)
    }
    private val scrollProvider by lazy {
        findViewById<NestedScrollView>(R.id.scroll)
    }
    /**
     * Per-category lists. On API 30+ every entry is a content URI string; below it voiceFiles
     * holds absolute paths and the rest are filled by FilePathCollector. onPostExecute
     * concatenates all eight into allFiles.
     */
    @JvmField var imageFiles = ArrayList<String>()
    @JvmField var videoFiles = ArrayList<String>()
    @JvmField var audioFiles = ArrayList<String>()
    @JvmField var documentFiles = ArrayList<String>()
    @JvmField var gifFiles = ArrayList<String>()
    @JvmField var wallpaperFiles = ArrayList<String>()
    @JvmField var voiceFiles = ArrayList<String>()
    @JvmField var stickerFiles = ArrayList<String>()
    /**
     * Byte totals per category, summed into totalSize in onPostExecute and formatted through
     * formatSize; resetAndScan sets each back to 0 before a scan.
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
     * View references filled by bindViews; most calls on them are null-safe, but setClick and
     * resetAndScan use !! and throw if a view id is missing from the layout.
     */
    var imgBack: ImageView? = null
    @JvmField var tvTotalData: TextView? = null
    @JvmField var totalPhotoSize: TextView? = null
    @JvmField var totalVideoSize: TextView? = null
    @JvmField var totalAudioSize: TextView? = null
    @JvmField var totalDocumentSize: TextView? = null
    @JvmField var totalVoiceSize: TextView? = null
    @JvmField var totalGifSize: TextView? = null
    @JvmField var totalWallpaperSize: TextView? = null
    @JvmField var totalStickerSize: TextView? = null
    @JvmField var filesCountText: TextView? = null
    @JvmField var totalImageCount: TextView? = null
    @JvmField var totalVideoCount: TextView? = null
    @JvmField var totalAudioCount: TextView? = null
    @JvmField var totalDocumentCount: TextView? = null
    @JvmField var totalGifCount: TextView? = null
    @JvmField var totalWallpaperCount: TextView? = null
    @JvmField var totalVoiceCount: TextView? = null
    @JvmField var totalStickerCount: TextView? = null
    var btnAllDelete: TextView? = null
    var iconImageDelete: LinearLayout? = null
    var iconVideoDelete: LinearLayout? = null
    var iconAudioDelete: LinearLayout? = null
    var iconDocDelete: LinearLayout? = null
    var iconGifDelete: LinearLayout? = null
    var iconWallpaperDelete: LinearLayout? = null
    var iconStickerDelete: LinearLayout? = null
    var iconVoiceDelete: LinearLayout? = null
    /**
     * Union of the eight category lists, rebuilt after each scan in the order images, videos,
     * audio, documents, gifs, wallpapers, stickers, voice; ClearAllTask empties it.
     */
    @JvmField var allFiles = ArrayList<String>()
    /**
     * Running accumulators for collectWhatsAppSize, which adds into them rather than into locals.
     * Each category zeroes them first: if images summed to 3000 bytes and tempSize were not reset,
     * the video total would start at 3000.
     */
    var tempSize: Long = 0
    var tempCount: Int = 0
    /**
     * File counts per category; updateButtonVisibility hides a category's delete icon exactly when
     * its count is 0.
     */
    @JvmField var imageCount: Int = 0
    @JvmField var videoCount: Int = 0
    @JvmField var audioCount: Int = 0
    @JvmField var documentCount: Int = 0
    @JvmField var voiceCount: Int = 0
    @JvmField var gifCount: Int = 0
    @JvmField var wallpaperCount: Int = 0
    @JvmField var stickerCount: Int = 0

    /**
     * Shared accumulator that collectFiles appends to and returns; the pre-30 scan clears it
     * before each category, otherwise each list would also hold the files of every category
     * scanned before it.
     */
    var fileList = ArrayList<File>()
    /**
     * Accumulators for countFiles and sumFileSizes, zeroed before each category for the same
     * reason as tempSize.
     */
    var tempFileCount = 0
    var tempFileSize: Long = 0
    /**
     * Resolved media directories: the root-level path when it is a directory, else the path under
     * Android/media; only the pre-30 scan reads them.
     */
    @JvmField var imagesDir: File? = null
    @JvmField var videoDir: File? = null
    @JvmField var audioDir: File? = null
    @JvmField var documentsDir: File? = null
    @JvmField var wallpaperDir: File? = null
    @JvmField var stickersDir: File? = null
    @JvmField var gifsDir: File? = null
    @JvmField var voiceNotesDir: File? = null
    /**
     * Accumulator for collectPaths; the pre-30 scan replaces it with a new list before walking the
     * voice folder.
     */
    var pathList = ArrayList<String>()
    /**
     * Loader dialog created in onPreExecute of ClearAllTask and DeleteAndRescanTask and dismissed
     * in their onPostExecute.
     */
    var progressDialog: Dialog? = null
    /**
     * Grand totals from the latest scan; DeleteBelow10Task subtracts deleted amounts from them
     * instead of rescanning.
     */
    var totalSize: Long = 0
    var totalFileCount = 0
    /**
     * Persisted tree URI string, null until the user grants a folder. On API 30+ onResume shows
     * the permission layout and skips scanning while it is null.
     */
    @JvmField var waUri: String? = null

    /**
     * setContentView runs first so the lookups in bindViews find views. Preferences are loaded
     * before onResume reads waUri. adShown is reset so onResume loads an ad once for this
     * instance. The scan itself is started by onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection)
        // PreferenceStore.prefs is shared state; onActivityResult reopens the same preferences
        // file and writes the granted URI under the key read here.
        PreferenceStore.prefs = getSharedPreferences("SimpleWp", 0)
        waUri = PreferenceStore.prefs!!.getString("Wa", null)
        adShown = false

        // bindViews must come before setClick, which dereferences the delete icons with !!.
        bindViews()
        setSizes()
        setClick()
    }

    /**
     * Two field names differ from their ids: totalVoiceSize is bound to R.id.totalVoiceFiles and
     * totalVoiceCount to R.id.totalVoiceFilesCount.
     */
    private fun bindViews() {
        imgBack = findViewById(R.id.img_bck)

        tvTotalData = findViewById(R.id.tvTotalData)

        totalPhotoSize = findViewById(R.id.totalPhotoSize)
        totalVideoSize = findViewById(R.id.totalVideoSize)
        totalAudioSize = findViewById(R.id.totalAudioSize)
        totalDocumentSize = findViewById(R.id.totalDocumentSize)
        totalVoiceSize = findViewById(R.id.totalVoiceFiles)
        totalGifSize = findViewById(R.id.totalGifSize)
        totalWallpaperSize = findViewById(R.id.totalWallpaperSize)
        totalStickerSize = findViewById(R.id.totalStickerSize)

        filesCountText = findViewById(R.id.files)

        totalImageCount = findViewById(R.id.totalImageCount)
        totalVideoCount = findViewById(R.id.totalVideoCount)
        totalAudioCount = findViewById(R.id.totalAudioCount)
        totalDocumentCount = findViewById(R.id.totalDocumentCount)
        totalGifCount = findViewById(R.id.totalGifCount)
        totalWallpaperCount = findViewById(R.id.totalWallpaperCount)
        totalVoiceCount = findViewById(R.id.totalVoiceFilesCount)
        totalStickerCount = findViewById(R.id.totalStickerCount)

        btnAllDelete = findViewById(R.id.btnAllDelete)
        iconImageDelete = findViewById(R.id.iconImageDelete)
        iconVideoDelete = findViewById(R.id.iconVideoDelete)
        iconAudioDelete = findViewById(R.id.iconAudioDelete)
        iconDocDelete = findViewById(R.id.iconDocDelete)
        iconGifDelete = findViewById(R.id.iconGifDelete)
        iconWallpaperDelete = findViewById(R.id.iconWallpaperDelete)
        iconVoiceDelete = findViewById(R.id.iconVoiceDelete)
        iconStickerDelete = findViewById(R.id.iconStickerDelete)
    }

    /**
     * setupScreen runs before every setSize call; the last call is the first access of the lazy
     * btnPermissionProvider.
     */
    private fun setSizes() {
        ActivityUtils.setupScreen(this)
        ActivityUtils.setSize(findViewById(R.id.img_bck), 72, 72, true)
        ActivityUtils.setSize(findViewById(R.id.img_image), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_video), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_audio), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_doc), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_gif), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_chatwp), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_voicemsg), 125, 125, true)
        ActivityUtils.setSize(findViewById(R.id.img_sticker), 125, 125, true)
        ActivityUtils.setSize(btnPermissionProvider, 500, 110, true)
    }

    /**
     * Each delete icon gets its own listener class built with this activity and an int argument.
     * imgBack is the only view reached with a safe call, so a missing delete icon throws here.
     */
    private fun setClick() {
        imgBack?.setOnClickListener(BackClickListener(this, 4))
        btnAllDelete!!.setOnClickListener(DeleteAllClickListener(this, 4))
        iconImageDelete!!.setOnClickListener(ImageDeleteClickListener(this, 3))
        iconVideoDelete!!.setOnClickListener(VideoDeleteClickListener(this, 2))
        iconAudioDelete!!.setOnClickListener(AudioDeleteClickListener(this, 1))
        iconDocDelete!!.setOnClickListener(DocumentDeleteClickListener(this, 4))
        iconGifDelete!!.setOnClickListener(GifDeleteClickListener(this, 6))
        iconWallpaperDelete!!.setOnClickListener(WallpaperDeleteClickListener(this, 6))
        iconVoiceDelete!!.setOnClickListener(VoiceDeleteClickListener(this, 5))
        iconStickerDelete!!.setOnClickListener(StickerDeleteClickListener(this, 3))
        // This is the only click handler set on the permission button; onActivityResult handles
        // the result that comes back when the tree picker returns.
        btnPermissionProvider.setOnClickListener(PermissionClickListener(this, 2))
    }

    /**
     * Has the single View parameter that android:onClick handlers use. It shows an interstitial
     * through InterstitialManager and passes a ResultCallback for this activity. The other onMedia
     * and onClick handlers follow the same pattern.
     */
    fun onMediaImage(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, ResultCallback(this, 3))
    }

    /**
     * Reads the media folders on a background thread into the category fields, then writes totals
     * to the views on the UI thread. The context field is only used to format sizes.
     */
    inner class ScanMediaTask(@field:SuppressLint("StaticFieldLeak") val context: Context) :
        AsyncTask<Void?, Void?, Any?>() {

        /**
         * The result is always null; everything the scan finds is written into activity fields.
         */
        public override fun doInBackground(vararg voids: Void?): Any? {
            // API 30+ path: every category is read through DocumentFile on the stored tree, and
            // the files are recorded as content URI strings.
            if (Build.VERSION.SDK_INT >= 30) {
                // A fresh tree root is built before each category. fromSingleUri(...).uri yields
                // the parsed URI, which fromTreeUri turns into a tree root. onResume returns
                // before scanning when waUri is null, so Uri.parse gets a stored value here.
                var rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                // Each findFile in the chain yields null if that name is missing, and the safe
                // calls carry the null through; the category is then skipped and keeps the zeros
                // resetAndScan gave it.
                val imagesFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Images")
                if (imagesFolder != null) {
                    // The Sent subfolder is listed separately. listFilesExcludingSent drops every
                    // top-level entry whose URI contains "Sent", the folder itself included, and
                    // only Sent's direct children are added back.
                    val sentFolder = imagesFolder.findFile("Sent")
                    if (imagesFolder.exists()) {
                        imageFiles.clear()
                        // The listings are single-level, so the count covers files directly in the
                        // type folder and in Sent. The size comes from the recursive walk in
                        // collectWhatsAppSize, which reaches every subfolder.
                        imageFiles.addAll(listFilesExcludingSent(imagesFolder))
                        if (sentFolder != null) {
                            imageFiles.addAll(listFilesExcludingSentAndPrivate(sentFolder))
                        }
                        // The count is taken from the list, not from tempCount, which
                        // collectWhatsAppSize also increments.
                        imageCount = imageFiles.size
                        // Both accumulators are zeroed right before the call because
                        // collectWhatsAppSize adds into them and returns tempSize as it stands.
                        tempSize = 0
                        tempCount = 0
                        // The fresh list passed in is never read afterwards; only the returned
                        // byte total is kept.
                        imageSize = collectWhatsAppSize(
                            waUri,
                            "WhatsApp Images",
                            imagesFolder,
                            ArrayList<String>(),
                            this@SelectionSimpleActivity
                        )
                    }
                }
                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                val videosFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Video")
                if (videosFolder != null) {
                    val sentFolder = videosFolder.findFile("Sent")
                    if (videosFolder.exists()) {
                        videoFiles.clear()
                        videoFiles.addAll(listFilesExcludingSent(videosFolder))
                        if (sentFolder != null) {
                            videoFiles.addAll(listFilesExcludingSentAndPrivate(sentFolder))
                        }
                        videoCount = videoFiles.size
                        tempSize = 0
                        tempCount = 0
                        videoSize = collectWhatsAppSize(
                            waUri,
                            "WhatsApp Video",
                            videosFolder,
                            ArrayList<String>(),
                            this@SelectionSimpleActivity
                        )
                    }
                }


                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                val audiosFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Audio")
                if (audiosFolder != null) {
                    val sentFolder = audiosFolder.findFile("Sent")
                    if (audiosFolder.exists()) {
                        audioFiles.clear()
                        audioFiles.addAll(listFilesExcludingSent(audiosFolder))
                        if (sentFolder != null) {
                            audioFiles.addAll(listFilesExcludingSentAndPrivate(sentFolder))
                        }
                        audioCount = audioFiles.size
                        tempSize = 0
                        tempCount = 0
                        audioSize = collectWhatsAppSize(
                            waUri,
                            "WhatsApp Audio",
                            audiosFolder,
                            ArrayList<String>(),
                            this@SelectionSimpleActivity
                        )
                    }
                }


                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                val documentsFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Documents")
                if (documentsFolder != null) {
                    val sentFolder = documentsFolder.findFile("Sent")
                    // Documents run the size walk before the listings, the reverse of the other
                    // categories. Neither step reads the other's results, so the order does not
                    // change the outcome.
                    if (documentsFolder.exists()) {
                        tempSize = 0
                        tempCount = 0
                        documentSize = collectWhatsAppSize(
                            waUri,
                            "WhatsApp Documents",
                            documentsFolder,
                            ArrayList<String>(),
                            this@SelectionSimpleActivity
                        )
                        documentFiles.clear()
                        documentFiles.addAll(listFilesExcludingSent(documentsFolder))
                        if (sentFolder != null) {
                            documentFiles.addAll(listFilesExcludingSentAndPrivate(sentFolder))
                        }
                        documentCount = documentFiles.size
                    }
                }


                // Resolved the same way as in the pre-30 branch: the root-level path if it is a
                // directory, else the Android/media one.
                voiceNotesDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Voice Notes")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Voice Notes"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes"))
                }
                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                val voiceNotesFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WhatsApp Voice Notes")
                if (voiceNotesFolder != null) {
                    // Voice notes are the only category on this branch whose paths come from a
                    // recursive walk, so files inside subfolders are listed and counted.
                    if (voiceNotesFolder.exists()) {
                        voiceFiles.clear()
                        // collectVoiceNotePaths appends into the list it is given and returns that
                        // same list, so the fresh list here is what ends up in voiceFiles.
                        voiceFiles.addAll(
                            collectVoiceNotePaths(
                                waUri,
                                "WhatsApp Voice Notes",
                                voiceNotesFolder,
                                ArrayList<String>(),
                                this@SelectionSimpleActivity
                            )
                        )
                        voiceCount = voiceFiles.size
                        tempSize = 0
                        tempCount = 0
                        // The size walk repeats the recursive traversal with zeroed accumulators;
                        // its tempCount is not used for voiceCount.
                        voiceSize = collectWhatsAppSize(
                            waUri,
                            "WhatsApp Voice Notes",
                            voiceNotesFolder,
                            ArrayList<String>(),
                            this@SelectionSimpleActivity
                        )
                    }
                }


                wallpaperDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/Wallpaper")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/Wallpaper"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/Wallpaper"))
                }
                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                val wallpaperFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")?.findFile("WallPaper")
                if (wallpaperFolder != null) {
                    if (wallpaperFolder.exists()) {
                        wallpaperFiles.clear()
                        wallpaperFiles.addAll(listFilesExcludingSent(wallpaperFolder))
                        wallpaperCount = wallpaperFiles.size
                        // Wallpaper size is a single-level sum, so files in subfolders are not
                        // included.
                        wallpaperSize = sumDocumentFileSizes(wallpaperFolder)
                        // The list size assigned above is overwritten by this count. It keeps
                        // entries that are not directories and whose URI lacks ".nomedia" and
                        // "Private"; unlike listFilesExcludingSent, it does not drop "Sent".
                        // Example: 5 images, one subfolder and a .nomedia file give 5.
                        var count = 0
                        val fileListed = wallpaperFolder.listFiles()
                        ArrayList<String>()
                        var i = 0
                        while (i < fileListed.size) {
                            if (!fileListed[i].uri
                                    .toString()
                                    .contains(".nomedia") && !fileListed[i].uri.toString()
                                    .contains("Private") && !fileListed[i].isDirectory
                            ) {
                                count++
                            }
                            i++
                        }
                        wallpaperCount = count
                    }
                }

                stickersDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Stickers")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Stickers"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers"))
                }
                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                val stickersFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                        ?.findFile("WhatsApp Stickers")
                if (stickersFolder != null) {
                    if (stickersFolder.exists()) {
                        stickerFiles.clear()
                        // Stickers use only the single-level listing and sum; there is no Sent
                        // handling and no recursion.
                        stickerFiles.addAll(listFilesExcludingSent(stickersFolder))
                        stickerCount = stickerFiles.size
                        stickerSize = sumDocumentFileSizes(stickersFolder)
                    }
                }

                rootNode = DocumentFile.fromTreeUri(
                    this@SelectionSimpleActivity, DocumentFile.fromSingleUri(
                        this@SelectionSimpleActivity,
                        Uri.parse(waUri)
                    )!!.uri
                )
                // GIFs follow the same steps as images: a top-level listing without Sent, Sent's
                // children added back, and a recursive size walk.
                val gifsFolder =
                    rootNode!!.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                        ?.findFile("WhatsApp Animated Gifs")
                if (gifsFolder != null) {
                    val sentFolder = gifsFolder.findFile("Sent")
                    if (gifsFolder.exists()) {
                        gifFiles.clear()
                        gifFiles.addAll(listFilesExcludingSent(gifsFolder))
                        if (sentFolder != null) {
                            gifFiles.addAll(listFilesExcludingSentAndPrivate(sentFolder))
                        }
                        gifCount = gifFiles.size
                        tempSize = 0
                        tempCount = 0
                        gifSize = collectWhatsAppSize(
                            waUri,
                            "WhatsApp Animated Gifs",
                            gifsFolder,
                            ArrayList<String>(),
                            this@SelectionSimpleActivity
                        )
                    }
                }
            } else {
                // Below API 30 all lists are cleared up front because the per-category loops only
                // append to them.
                imageFiles.clear()
                videoFiles.clear()
                audioFiles.clear()
                documentFiles.clear()
                voiceFiles.clear()
                wallpaperFiles.clear()
                stickerFiles.clear()
                gifFiles.clear()
                // The root-level path is used only if it is a directory. Otherwise the
                // Android/media path is used even if it does not exist, and collectFiles then
                // returns an empty list because listFiles gives null.
                imagesDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Images")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Images"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"))
                }
                // fileList must be empty before collectFiles, since collectFiles returns that same
                // shared list; listImages is the fileList object itself, not a copy.
                fileList.clear()
                val listImages: ArrayList<File> = collectFiles(imagesDir!!)
                // Both accumulators are zeroed because sumFileSizes and countFiles add into them.
                // Example: files of 100, 200 and 300 bytes give imageSize 600 and imageCount 3.
                if (listImages.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    imageSize = sumFileSizes(listImages)
                    imageCount = countFiles(listImages)
                    // The index is advanced only by the value FilePathCollector.addPathAndSum
                    // returns; the loop ends once that value reaches the list size.
                    var i = 0
                    while (i < listImages.size) {
                        i = FilePathCollector.addPathAndSum(listImages[i], imageFiles, i, 1)
                    }
                }
                videoDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Video")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Video"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"))
                }
                fileList.clear()
                val listVideos = collectFiles(videoDir!!)
                if (listVideos.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    videoSize = sumFileSizes(listVideos)
                    videoCount = countFiles(listVideos)
                    var i = 0
                    while (i < listVideos.size) {
                        i = FilePathCollector.addPathAndSum(listVideos[i], videoFiles, i, 1)
                    }
                }
                audioDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Audio")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Audio"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio"))
                }
                fileList.clear()
                val listAudios = collectFiles(audioDir!!)
                if (listAudios.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    audioSize = sumFileSizes(listAudios)
                    audioCount = countFiles(listAudios)
                    var i = 0
                    while (i < listAudios.size) {
                        i = FilePathCollector.addPathAndSum(listAudios[i], audioFiles, i, 1)
                    }
                }
                documentsDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Documents")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Documents"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents"))
                }
                fileList.clear()
                val listDocuments = collectFiles(documentsDir!!)
                if (listDocuments.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    documentSize = sumFileSizes(listDocuments)
                    documentCount = countFiles(listDocuments)
                    var i = 0
                    while (i < listDocuments.size) {
                        i = FilePathCollector.addPathAndSum(listDocuments[i], documentFiles, i, 1)
                    }
                }
                voiceNotesDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Voice Notes")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Voice Notes"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes"))
                }
                // collectPaths appends to pathList, so a new list here keeps earlier results out
                // of the voice totals.
                pathList = ArrayList()
                val pathsVoiceNotes = collectPaths(voiceNotesDir!!)
                if (pathsVoiceNotes.isNotEmpty()) {
                    // The size is summed straight from File lengths rather than through
                    // sumFileSizes, so tempFileSize is neither read nor reset for voice notes.
                    voiceSize = pathsVoiceNotes.sumOf { File(it).length() }
                    voiceCount = pathsVoiceNotes.count()
                    for (s in pathsVoiceNotes.indices) {
                        voiceFiles.add(pathsVoiceNotes[s])
                    }
                }
                wallpaperDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/Wallpaper")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/Wallpaper"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/Wallpaper"))
                }
                fileList.clear()
                val listWallpapers = collectFiles(wallpaperDir!!)
                if (listWallpapers.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    wallpaperSize = sumFileSizes(listWallpapers)
                    wallpaperCount = countFiles(listWallpapers)
                    var i = 0
                    while (i < listWallpapers.size) {
                        i = FilePathCollector.addPathAndSum(listWallpapers[i], wallpaperFiles, i, 1)
                    }
                }
                stickersDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Stickers")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Stickers"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers"))
                }
                fileList.clear()
                val listStickers = collectFiles(stickersDir!!)
                if (listStickers.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    stickerSize = sumFileSizes(listStickers)
                    stickerCount = countFiles(listStickers)
                    var i = 0
                    while (i < listStickers.size) {
                        i = FilePathCollector.addPathAndSum(listStickers[i], stickerFiles, i, 1)
                    }
                }
                gifsDir = if (File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Animated Gifs")).isDirectory) {
                    File(PathBuilder.build(StringBuilder(), "/WhatsApp/Media/WhatsApp Animated Gifs"))
                } else {
                    File(PathBuilder.build(StringBuilder(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs"))
                }
                fileList.clear()
                val listGifs = collectFiles(gifsDir!!)
                if (listGifs.isNotEmpty()) {
                    tempFileSize = 0
                    tempFileCount = 0
                    gifSize = sumFileSizes(listGifs)
                    gifCount = countFiles(listGifs)
                    var i = 0
                    while (i < listGifs.size) {
                        i = FilePathCollector.addPathAndSum(listGifs[i], gifFiles, i, 1)
                    }
                }
            }
            return null
        }

        /**
         * Runs on the UI thread after doInBackground has filled every field. It rebuilds allFiles,
         * writes each category's text and the grand totals, and refreshes the delete buttons.
         */
        public override fun onPostExecute(aVoid: Any?) {
            super.onPostExecute(aVoid)
            allFiles.clear()
            allFiles.addAll(imageFiles)
            allFiles.addAll(videoFiles)
            allFiles.addAll(audioFiles)
            allFiles.addAll(documentFiles)
            allFiles.addAll(gifFiles)
            allFiles.addAll(wallpaperFiles)
            allFiles.addAll(stickerFiles)
            allFiles.addAll(voiceFiles)
            // formatSize ignores its first argument and formats with the task's context.
            totalPhotoSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, imageSize)}"
            totalVideoSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, videoSize)}"
            totalAudioSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, audioSize)}"
            totalDocumentSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, documentSize)}"
            totalVoiceSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, voiceSize)}"
            totalGifSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, gifSize)}"
            totalWallpaperSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, wallpaperSize)}"
            totalStickerSize?.text = "Total Size:- ${formatSize(this@SelectionSimpleActivity, context, stickerSize)}"

            totalImageCount?.text = "Total File:- $imageCount"
            totalVideoCount?.text = "Total File:- $videoCount"
            totalAudioCount?.text = "Total File:- $audioCount"
            totalDocumentCount?.text = "Total File:- $documentCount"
            totalVoiceCount?.text = "Total File:- $voiceCount"
            totalGifCount?.text = "Total File:- $gifCount"
            totalWallpaperCount?.text = "Total File:- $wallpaperCount"
            totalStickerCount?.text = "Total File:- $stickerCount"

            // This runs after the counts are final and before the totals are summed; it only reads
            // the count fields.
            updateButtonVisibility()

            // Example: imageSize 1,500,000 and videoSize 2,000,000 with all other sizes 0 give
            // totalSize 3,500,000 bytes, which tvTotalData shows formatted.
            totalSize =
                imageSize + videoSize + audioSize + documentSize + voiceSize + gifSize + wallpaperSize + stickerSize

            val totalAllSize =
                imageCount + videoCount + audioCount + documentCount + voiceCount + gifCount + wallpaperCount + stickerCount
            // Kept so DeleteBelow10Task can subtract deleted counts without rescanning.
            totalFileCount = totalAllSize

            tvTotalData?.text = formatSize(this@SelectionSimpleActivity, context, totalSize)
            filesCountText?.text = "( $totalAllSize files found)"
        }
    }

    /**
     * Deletes every entry of filePaths and then shows zero everywhere. fileType picks the method.
     * "above10" treats entries as content URIs for DocumentsContract.deleteDocument. "below10"
     * treats them as file paths. Any other value deletes nothing, but the UI is still zeroed.
     */
    @SuppressLint("StaticFieldLeak")
    inner class ClearAllTask(
        val context: Context,
        val fileType: String,
        val filePaths: ArrayList<String>
    ) : AsyncTask<Void?, Void?, Any?>() {
        /**
         * The dialog goes into the activity field so that onPostExecute can find it and dismiss
         * it.
         */
        public override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = AppUtils.createLoaderDialog(
                context
            )
        }

        public override fun doInBackground(vararg voids: Void?): Any? {
            if (fileType == "above10") {
                for (i in filePaths.indices) {
                    try {
                        // Each entry is deleted on its own. A FileNotFoundException is logged and
                        // the loop moves on, while any other exception ends doInBackground.
                        DocumentsContract.deleteDocument(
                            context.contentResolver,
                            Uri.parse(filePaths[i])
                        )
                        // This is posted once for each document deleted without an exception, not
                        // once per batch, and is queued to run on the UI thread.
                        runOnUiThread(UiRefreshRunnable(this@SelectionSimpleActivity, 1))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
            } else if (fileType == "below10") {
                for (i in filePaths.indices) {
                    run {
                        // The result of delete() is ignored, and an entry that is already gone is
                        // skipped by the exists check.
                        if (File(filePaths[i]).exists()) {
                            File(filePaths[i]).delete()
                        }
                    }
                }
            }
            return null
        }

        /**
         * The UI and lists are zeroed whatever the deletes achieved, and nothing is rescanned. The
         * numeric size and count fields, totalSize and totalFileCount included, keep their scanned
         * values until the next resetAndScan.
         */
        public override fun onPostExecute(aVoid: Any?) {
            super.onPostExecute(aVoid)
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
            tvTotalData?.text = "Total Size:- 0 B"
            filesCountText?.text = "Total File:- 0"
            totalPhotoSize?.text = "Total Size:- 0 B"
            totalVideoSize?.text = "Total Size:-0 B"
            totalAudioSize?.text = "Total Size:- 0 B"
            totalDocumentSize?.text = "Total Size:- 0 B"
            totalVoiceSize?.text = "Total Size:- 0 B"
            totalGifSize?.text = "Total Size:- 0 B"
            totalWallpaperSize?.text = "Total Size:- 0 B"
            totalStickerSize?.text = "Total Size:- 0 B"

            totalImageCount?.text = "Total File:- 0"
            totalVideoCount?.text = "Total File:- 0"
            totalAudioCount?.text = "Total File:- 0"
            totalDocumentCount?.text = "Total File:-0"
            totalVoiceCount?.text = "Total File:-0"
            totalGifCount?.text = "Total File:- 0"
            totalWallpaperCount?.text = "Total File:- 0"
            totalStickerCount?.text = "Total File:- 0"

            // The lists are cleared after the views, and the icons are hidden directly rather than
            // through updateButtonVisibility, so the delete buttons stay hidden until the next
            // scan.
            allFiles.clear()
            imageFiles.clear()
            videoFiles.clear()
            audioFiles.clear()
            documentFiles.clear()
            voiceFiles.clear()
            gifFiles.clear()
            wallpaperFiles.clear()
            stickerFiles.clear()

            iconImageDelete?.visibility = View.GONE
            iconVideoDelete?.visibility = View.GONE
            iconAudioDelete?.visibility = View.GONE
            iconDocDelete?.visibility = View.GONE
            iconVoiceDelete?.visibility = View.GONE
            iconGifDelete?.visibility = View.GONE
            iconWallpaperDelete?.visibility = View.GONE
            iconStickerDelete?.visibility = View.GONE
            btnAllDelete?.visibility = View.GONE
        }
    }

    /**
     * Deletes the given entries with the same two methods as ClearAllTask, then lets a fresh scan
     * rebuild every total. The UI therefore reflects what is actually left on disk rather than a
     * computed difference.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DeleteAndRescanTask(
        val context: Context,
        val fileType: String,
        val filePaths: ArrayList<String>,
        totalSizeText: TextView?,
        totalFileText: TextView?,
        sizeText: TextView?,
        countText: TextView?,
        deletedCount: Int,
        deletedSize: Long
    ) : AsyncTask<Void?, Void?, Any?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = AppUtils.createLoaderDialog(context)
        }

        public override fun doInBackground(vararg voids: Void?): Any? {
            if (fileType == "above10") {
                for (i in filePaths.indices) {
                    try {
                        DocumentsContract.deleteDocument(
                            context.contentResolver,
                            Uri.parse(filePaths[i])
                        )
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // Posted once after the whole batch. A call to runOnUiThread from this background
                // thread is queued on the main looper ahead of onPostExecute, so it runs before
                // the rescan.
                runOnUiThread(SelectionRefreshTask(this@SelectionSimpleActivity))
            } else if (fileType == "below10") {
                for (i in filePaths.indices) {
                    if (File(filePaths[i]).exists()) {
                        File(filePaths[i]).delete()
                    }
                }
            }
            return null
        }

        public override fun onPostExecute(aVoid: Any?) {
            super.onPostExecute(aVoid)
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
            // resetAndScan shows placeholders and starts a new ScanMediaTask, which replaces every
            // count and size shown.
            resetAndScan()
        }
    }

    /**
     * Deletes file paths when fileType is "below10" and then adjusts the grand totals by the given
     * deleted count and size instead of rescanning. It uses AppUtils.loaderDialog, not
     * progressDialog.
     */
    @SuppressLint("StaticFieldLeak")
    inner class DeleteBelow10Task(
        val activity: Activity,
        val fileType: String,
        val filePaths: ArrayList<String>,
        val totalSizeText: TextView,
        val totalFileText: TextView,
        val sizeText: TextView,
        val countText: TextView,
        val deletedCount: Int,
        val deletedSize: Long
    ) :
        AsyncTask<Void?, Void?, Any?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
            AppUtils.loaderDialog = AppUtils.createLoaderDialog(
                activity
            )
        }

        public override fun doInBackground(vararg voids: Void?): Any? {
            if (fileType == "below10") {
                for (i in filePaths.indices) {
                    run {
                        if (File(filePaths[i]).exists()) {
                            File(filePaths[i]).delete()
                        }
                    }
                }
                // Posted only for "below10", after the deletes, and queued before onPostExecute on
                // the main looper.
                runOnUiThread(UiRefreshRunnable(this@SelectionSimpleActivity, 2))
            }
            return null
        }

        public override fun onPostExecute(aVoid: Any?) {
            super.onPostExecute(aVoid)
            if (AppUtils.loaderDialog != null) {
                if (AppUtils.loaderDialog!!.isShowing) {
                    AppUtils.loaderDialog!!.dismiss()
                }
            }
            // The two per-category views passed in are zeroed, and the grand-total views passed in
            // are set from the reduced totals.
            totalSizeText.text = "Total Size:- 0 B"
            totalFileText.text = "Total File:- 0"
            // Example: totalSize 10,000,000 with deletedSize 4,000,000 leaves 6,000,000;
            // totalFileCount 50 with deletedCount 12 shows "(38 files found)".
            totalSize -= deletedSize
            sizeText.text = Formatter.formatFileSize(activity, totalSize)
            totalFileCount -= deletedCount
            countText.text = "(" + totalFileCount + " files found)"
            // updateButtonVisibility reads the per-category count fields, which this task does not
            // change.
            updateButtonVisibility()
        }
    }

    /**
     * Each opener below shows an interstitial first and passes a category-specific callback. The
     * wallpaper and sticker openers are built with the activity alone.
     */
    fun onMediaVideo(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, VideoOpenCallback(this, 1))
    }

    fun onMediaAudio(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, AudioOpenCallback(this, 1))
    }

    fun onMediaDocument(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, DocumentOpenCallback(this, 2))
    }

    fun onMediaGif(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, GifOpenCallback(this, 1))
    }

    fun onMediaVoice(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, VoiceOpenCallback(this, 2))
    }

    fun onClickWallpaper(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, WallpaperOpener(this))
    }

    fun onStickerClick(view: View) {
        InterstitialManager.getInstance().showInterstitial(this, StickerOpener(this))
    }

    /**
     * Shows "Scanning..." in every category view, zeroes the size and count fields and starts a
     * scan. The lists are cleared inside the scan, not here. The !! calls require bindViews to
     * have run, which onCreate guarantees before onResume.
     */
    fun resetAndScan() {
        totalImageCount!!.text = "Scanning..."
        totalVideoCount!!.text = "Scanning..."
        totalAudioCount!!.text = "Scanning..."
        totalDocumentCount!!.text = "Scanning..."
        totalVoiceCount!!.text = "Scanning..."
        totalGifCount!!.text = "Scanning..."
        totalWallpaperCount!!.text = "Scanning..."
        totalStickerCount!!.text = "Scanning..."
        totalPhotoSize!!.text = "Scanning..."
        totalVideoSize!!.text = "Scanning..."
        totalAudioSize!!.text = "Scanning..."
        totalDocumentSize!!.text = "Scanning..."
        totalVoiceSize!!.text = "Scanning..."
        totalGifSize!!.text = "Scanning..."
        totalWallpaperSize!!.text = "Scanning..."
        totalStickerSize!!.text = "Scanning..."

        // Sizes and counts must be zero before the scan, because on API 30+ a category whose
        // folder is not found is never assigned and would otherwise show stale numbers.
        imageSize = 0
        videoSize = 0
        audioSize = 0
        documentSize = 0
        voiceSize = 0
        gifSize = 0
        wallpaperSize = 0
        stickerSize = 0
        tempCount = 0
        imageCount = 0
        videoCount = 0
        audioCount = 0
        documentCount = 0
        voiceCount = 0
        gifCount = 0
        wallpaperCount = 0
        stickerCount = 0

        // execute() runs on AsyncTask's serial executor, so scans started by onActivityResult and
        // then onResume run one after another rather than at the same time.
        ScanMediaTask(this).execute()
    }

    /**
     * Shows each category's delete icon only when its count is non-zero. The delete-all button is
     * hidden only when all eight icons are GONE. Example: every count 0 except gifCount 2 shows
     * only the GIF icon and the delete-all button.
     */
    fun updateButtonVisibility() {
        if (imageCount == 0) {
            iconImageDelete?.visibility = View.GONE
        } else {
            iconImageDelete?.visibility = View.VISIBLE
        }
        if (videoCount == 0) {
            iconVideoDelete?.visibility = View.GONE
        } else {
            iconVideoDelete?.visibility = View.VISIBLE
        }
        if (audioCount == 0) {
            iconAudioDelete?.visibility = View.GONE
        } else {
            iconAudioDelete?.visibility = View.VISIBLE
        }
        if (documentCount == 0) {
            iconDocDelete?.visibility = View.GONE
        } else {
            iconDocDelete?.visibility = View.VISIBLE
        }
        if (voiceCount == 0) {
            iconVoiceDelete?.visibility = View.GONE
        } else {
            iconVoiceDelete?.visibility = View.VISIBLE
        }
        if (gifCount == 0) {
            iconGifDelete?.visibility = View.GONE
        } else {
            iconGifDelete?.visibility = View.VISIBLE
        }
        if (wallpaperCount == 0) {
            iconWallpaperDelete?.visibility = View.GONE
        } else {
            iconWallpaperDelete?.visibility = View.VISIBLE
        }
        if (stickerCount == 0) {
            iconStickerDelete?.visibility = View.GONE
        } else {
            iconStickerDelete?.visibility = View.VISIBLE
        }
        // A null icon makes its comparison false, so a missing icon keeps the delete-all button
        // visible.
        if (iconImageDelete?.visibility == View.GONE && iconVideoDelete?.visibility == View.GONE && iconAudioDelete?.visibility == View.GONE && iconDocDelete?.visibility == View.GONE && iconVoiceDelete?.visibility == View.GONE && iconGifDelete?.visibility == View.GONE && iconWallpaperDelete?.visibility == View.GONE && iconStickerDelete?.visibility == View.GONE) {
            btnAllDelete?.visibility = View.GONE
        } else {
            btnAllDelete?.visibility = View.VISIBLE
        }
    }

    /**
     * Walks a category folder recursively and adds the length of every file into tempSize, with
     * one tempCount step per file. It returns tempSize, which includes whatever the field held
     * before the call, so callers zero it first. Example: a.jpg of 100 bytes plus Sent/b.jpg of 50
     * bytes gives 150 and a count of 2.
     */
    fun collectWhatsAppSize(
        waUri: String?,
        typeString: String?,
        folder: DocumentFile?,
        filePaths: ArrayList<String>?,
        context: Context?
    ): Long {
        // Entries whose URI string contains ".nomedia" or "Private" are skipped, and so is
        // everything beneath a skipped folder.
        for (fileListed in folder!!.listFiles()) {
            if (!fileListed.uri.toString()
                    .contains(".nomedia") && !fileListed.uri.toString().contains("Private")
            ) {
                // The entry is re-wrapped as a single document so that isDirectory can be checked
                // on it.
                val subFolder = DocumentFile.fromSingleUri(context!!, fileListed.uri)
                // A subfolder is not descended through its own handle. It is looked up again by
                // name directly under the category folder, found from the tree root via waUri and
                // typeString.
                if (subFolder!!.isDirectory) {
                    val media =
                        DocumentFile.fromTreeUri(context, Uri.parse(waUri))!!
                            .findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                    val sub = media!!.findFile(typeString!!)!!
                    // Recursion accumulates into tempSize; its return value is not needed here
                    collectWhatsAppSize(waUri, typeString, sub.findFile(subFolder.name!!), filePaths, context)
                } else {
                    // Only files reach this branch, so folders add nothing to the size themselves.
                    tempSize = tempSize + fileListed.length()
                    tempCount++
                }
            }
        }
        return tempSize
    }

    /**
     * Performs the same recursive walk and the same subfolder lookup as collectWhatsAppSize, but
     * appends each file's URI string to filePaths. It returns the list the caller passed in, now
     * holding the paths from every level.
     */
    fun collectVoiceNotePaths(
        waUri: String?,
        typeString: String?,
        folder: DocumentFile?,
        filePaths: ArrayList<String>,
        context: Context?
    ): ArrayList<String> {
        for (fileListed in folder!!.listFiles()) {
            if (!fileListed.uri.toString()
                    .contains(".nomedia") && !fileListed.uri.toString().contains("Private")
            ) {
                val subFolder = DocumentFile.fromSingleUri(context!!, fileListed.uri)
                if (subFolder!!.isDirectory) {
                    val media =
                        DocumentFile.fromTreeUri(context, Uri.parse(waUri))!!
                            .findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                    val sub = media!!.findFile(typeString!!)!!
                    // The recursive call appends into the same list, so its return value is not
                    // needed.
                    collectVoiceNotePaths(waUri, typeString, sub.findFile(subFolder.name!!), filePaths, context)
                } else if (!fileListed.uri.toString().contains(".nomedia")) {
                    filePaths.add(fileListed.uri.toString())
                }
            }
        }
        return filePaths
    }

    /**
     * Recursively appends every file under dir to the shared fileList and returns that list. It
     * skips entries named exactly ".nomedia" or "Private", a whole-name match rather than the
     * substring match the URI helpers use. If listFiles gives null, because the folder is missing
     * or unreadable, fileList is returned unchanged.
     */
    fun collectFiles(dir: File): ArrayList<File> {
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name != ".nomedia" && file.name != "Private") {
                    if (file.isDirectory) {
                        // Subfolders append into the same fileList, so their return value is not
                        // needed.
                        collectFiles(file)
                    } else {
                        fileList.add(file)
                    }
                }
            }
        }
        return fileList
    }

    /**
     * Adds each file's length to tempFileSize and returns the running total, so the result
     * includes any earlier value; callers zero it first. File.length gives 0 for a file that no
     * longer exists.
     */
    fun sumFileSizes(files: ArrayList<File>): Long {
        for (i in files.indices) {
            tempFileSize += files[i].length()
        }
        return tempFileSize
    }

    /**
     * Returns tempFileCount plus the list size, adding one per element; it equals the size only
     * when the field starts at 0.
     */
    fun countFiles(files: ArrayList<File>): Int {
        for (i in files.indices) {
            tempFileCount++
        }
        return tempFileCount
    }

    /**
     * Lists the direct children of folder as URI strings, leaving out those whose URI contains
     * ".nomedia" or "Private". It is used for the Sent folder, where every child's URI contains
     * "Sent", which is why this variant has no "Sent" filter.
     */
    fun listFilesExcludingSentAndPrivate(folder: DocumentFile): ArrayList<String> {
        val fileList = ArrayList<String>()
        val fileListed = folder.listFiles()
        for (i in fileListed.indices) {
            if (!fileListed[i].uri.toString().contains(".nomedia") && !fileListed[i].uri.toString()
                    .contains("Private") && !File(fileListed[i].uri.toString()).isDirectory
            ) {
                if (!fileListed[i].uri.toString().contains(".nomedia")) {
                    fileList.add(fileListed[i].uri.toString())
                }
            }
        }
        return fileList
    }

    /**
     * Recursively appends the absolute paths of files under folder to the shared pathList and
     * returns it. Every directory is entered, but files whose path contains ".nomedia" or
     * "Private" are dropped, so a Private folder contributes nothing. A null listing leaves
     * pathList unchanged.
     */
    fun collectPaths(folder: File): ArrayList<String> {
        val files = folder.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    collectPaths(file)
                } else {
                    if (!file.absolutePath.trim().contains(".nomedia") && !file.absolutePath.trim().contains("Private")) {
                        if (file.exists()) {
                            pathList.add(file.absolutePath)
                        }
                    }
                }
            }
        }
        return pathList
    }

    /**
     * Lists direct children as URI strings, leaving out any entry whose whole URI string contains
     * ".nomedia", "Sent" or "Private". The match runs on the encoded URI, so it can drop more than
     * the Sent folder itself.
     */
    fun listFilesExcludingSent(folder: DocumentFile): ArrayList<String> {
        val fileList = ArrayList<String>()
        val fileListed = folder.listFiles()
        for (i in fileListed.indices) {
            if (!fileListed[i].uri.toString().contains(".nomedia") && !fileListed[i].uri.toString()
                    .contains("Sent") && !fileListed[i].uri.toString()
                    .contains("Private") && !File(fileListed[i].uri.toString()).isDirectory
            ) {
                fileList.add(fileListed[i].uri.toString())
            }
        }
        return fileList
    }

    /**
     * Sums the lengths of the direct children that pass the ".nomedia" and "Private" filters. It
     * uses a local total, so unlike the field-based helpers it needs no reset before a call.
     */
    fun sumDocumentFileSizes(folder: DocumentFile): Long {
        val fileListed = folder.listFiles()
        ArrayList<String>()
        var totalSize: Long = 0
        for (i in fileListed.indices) {
            if (!fileListed[i].uri.toString().contains(".nomedia") && !fileListed[i].uri.toString()
                    .contains("Private") && !File(fileListed[i].uri.toString()).isDirectory
            ) {
                totalSize += fileListed[i].length()
            }
        }
        return totalSize
    }

    /**
     * Runs after onCreate, after onActivityResult and on every return to this screen, so each of
     * these starts a full rescan.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= 30) {
            // Without a granted tree on API 30+, only the permission layout is shown and no scan
            // runs.
            if (waUri == null) {
                getScroll().visibility = View.GONE
                getLayoutPermission().visibility = View.VISIBLE
                return
            } else {
                // adShown is a companion field that onCreate resets, so an ad is requested on the
                // first resume of each instance. MyAppRepeater.getAdFrequency() == 1 picks the
                // native layout; any other value picks the banner.
                if (!adShown) {
                    if (MyAppRepeater.getAdFrequency() == 1) {
                        NativeAdHelper.loadNativeAd(
                            this,
                            findViewById<FrameLayout>(R.id.framLarge),
                            findViewById<RelativeLayout>(R.id.rlNative),
                            1
                        )
                    } else {
                        NativeAdHelper.loadBannerAd(
                            this,
                            findViewById<FrameLayout>(R.id.framSmall),
                            findViewById<RelativeLayout>(R.id.rlBanner),
                            1
                        )
                    }
                }
                // This is set after the first load call whatever that call's outcome.
                adShown = true
                getScroll().visibility = View.VISIBLE
                getLayoutPermission().visibility = View.GONE
            }
        }
        // Below API 30 the permission check and ad logic are skipped and the scan starts directly.
        resetAndScan()
    }

    /**
     * Public accessors that resolve the lazy views on first call.
     */
    fun getLayoutPermission(): ConstraintLayout {
        return layoutPermissionProvider
    }


    fun getScroll(): NestedScrollView {
        return scrollProvider
    }

    /**
     * Handles the tree picker result: it keeps a persistent grant, stores the URI, switches to the
     * main layout and scans.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 0x9f, RESULT_OK and a non-null intent is handled;
        // anything else leaves state unchanged.
        if (requestCode == 0x9f && resultCode == RESULT_OK && data != null) {
            val uri = data.data
            // "Android%2Fmedia" is the percent-encoded "Android/media". Any other tree, a folder
            // under it included, is ignored, and the permission layout stays visible.
            if ("${uri}".endsWith("Android%2Fmedia")) {
                val takeFlags = 3
                // A persistable grant keeps access to the tree across restarts, which is what lets
                // onCreate reuse the stored string later.
                contentResolver.takePersistableUriPermission(uri!!, takeFlags)
                val stringUri = uri.toString()
                // The same preferences file and key that onCreate reads, so the next launch finds
                // the grant.
                PreferenceStore.prefs = getSharedPreferences("SimpleWp", 0)
                PreferenceStore.prefsEditor = PreferenceStore.prefs!!.edit()
                PreferenceStore.prefsEditor!!.putString("Wa", stringUri)
                PreferenceStore.prefsEditor!!.apply()
                // waUri is updated in memory too, so the onResume that follows this callback skips
                // the permission layout.
                waUri = uri.toString()
                getLayoutPermission().visibility = View.GONE
                getScroll().visibility = View.VISIBLE
                // onResume follows this callback and calls resetAndScan again; the two scans queue
                // on AsyncTask's serial executor.
                resetAndScan()

            }
        }
    }

    /**
     * adShown lives in the companion, so all instances share it; onCreate resets it.
     */
    companion object {
        @JvmField
        var adShown = false
        /**
         * Formats size with Formatter.formatFileSize using the context passed in; the activity
         * parameter is not read.
         */
        fun formatSize(activity: SelectionSimpleActivity, context: Context?, size: Long): String {
            return Formatter.formatFileSize(context, size)
        }
    }
}
