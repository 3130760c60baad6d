/*
 * Describes the two cleaner dashboards as test fixtures and holds the table of eight category
 * cards: folder names, the view ids of each card's icon, size, count and delete controls, and the
 * screen it opens. putFiles builds the media tree with fixed file sizes so filesOf and bytesOf can
 * predict each card's count and size, and filesLeft counts what stays on disk after a delete.
 * granted() stores the tree URI in the SimpleWp preferences before open or openScanned launch the
 * dashboard with the selection extra. click resets the interstitial timer and idles the main
 * looper 200 ms; confirmIfAsked answers yes on a new confirm dialog.
 */
package selection;

import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.InterstitialManager;

/**
 * One cleaner dashboard (WhatsApp or WhatsApp Business) and the media tree it scans under
 * external storage (Android/media/&lt;package&gt;/&lt;app&gt;/Media/...), opened the way the home
 * screen's cleaner tile opens it (extra "selection" = the package), under SDK 35, so through the
 * granted tree URI of Android/media.
 */
final class Dashboard {
    /**
     * Returned as the folder picker's result in the grant test and expected as the uri extra of
     * each opened category screen.
     */
    static final String TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";

    /** One category card of the dashboard. */
    static final class Category {
        /**
         * Used for assertion messages, and its first letter prefixes the generated file names.
         */
        final String name;
        final String waFolder;
        final String w4bFolder;
        /**
         * View ids: the icon's parent is the tappable card, size and count are text views, delete
         * is the card's delete control.
         */
        final int icon;
        final int size;
        final int count;
        final int delete;
        /**
         * Activity class each card is expected to start.
         */
        final Class<? extends Activity> screen;
        /** Received files in the folder; Sent ones too (images, videos, audio, documents, GIFs). */
        final boolean withSent;
        /** Voice notes sit in dated sub-folders. */
        final boolean nested;

        Category(String name, String waFolder, String w4bFolder, int icon, int size, int count, int delete,
                 Class<? extends Activity> screen, boolean withSent, boolean nested) {
            this.name = name;
            this.waFolder = waFolder;
            this.w4bFolder = w4bFolder;
            this.icon = icon;
            this.size = size;
            this.count = count;
            this.delete = delete;
            this.screen = screen;
            this.withSent = withSent;
            this.nested = nested;
        }
    }

    /**
     * Order matters to the tests: index 0 (images) is the card deleted alone and index 1 (videos)
     * is checked untouched.
     */
    static final Category[] CATEGORIES = {
            new Category("images", "WhatsApp Images", "WhatsApp Business Images", R.id.img_image, R.id.totalPhotoSize, R.id.totalImageCount, R.id.iconImageDelete, MediaImageActivity.class, true, false),
            new Category("videos", "WhatsApp Video", "WhatsApp Business Video", R.id.img_video, R.id.totalVideoSize, R.id.totalVideoCount, R.id.iconVideoDelete, MediaVideoActivity.class, true, false),
            new Category("audio", "WhatsApp Audio", "WhatsApp Business Audio", R.id.img_audio, R.id.totalAudioSize, R.id.totalAudioCount, R.id.iconAudioDelete, MediaAudioActivity.class, true, false),
            new Category("documents", "WhatsApp Documents", "WhatsApp Business Documents", R.id.img_doc, R.id.totalDocumentSize, R.id.totalDocumentCount, R.id.iconDocDelete, MediaDocumentActivity.class, true, false),
            new Category("gifs", "WhatsApp Animated Gifs", "WhatsApp Business Animated Gifs", R.id.img_gif, R.id.totalGifSize, R.id.totalGifCount, R.id.iconGifDelete, MediaGifActivity.class, true, false),
            new Category("voice notes", "WhatsApp Voice Notes", "WhatsApp Business Voice Notes", R.id.img_voicemsg, R.id.totalVoiceFiles, R.id.totalVoiceFilesCount, R.id.iconVoiceDelete, MediaVoiceFileActivity.class, false, true),
            new Category("wallpapers", "WallPaper", "WallPaper", R.id.img_chatwp, R.id.totalWallpaperSize, R.id.totalWallpaperCount, R.id.iconWallpaperDelete, MediaWallpaperActivity.class, false, false),
            new Category("stickers", "WhatsApp Stickers", "WhatsApp Business Stickers", R.id.img_sticker, R.id.totalStickerSize, R.id.totalStickerCount, R.id.iconStickerDelete, MediaStickerActivity.class, false, false),
    };

    final String name;
    final Class<? extends Activity> type;
    /**
     * Sent as the selection extra and expected back as isFrom from every card.
     */
    final String pkg;
    /**
     * Media folder path relative to external storage, joined with the category folder in folder().
     */
    final String media;

    private Dashboard(String name, Class<? extends Activity> type, String pkg, String media) {
        this.name = name;
        this.type = type;
        this.pkg = pkg;
        this.media = media;
    }

    /**
     * One row per dashboard, the shape the parameterized runner passes to the test constructor.
     */
    static List<Object[]> all() {
        List<Object[]> list = new ArrayList<>();
        list.add(new Object[]{new Dashboard("WhatsApp", SelectionSimpleActivity.class, "com.whatsapp",
                "Android/media/com.whatsapp/WhatsApp/Media")});
        list.add(new Object[]{new Dashboard("Business", SelectionBussinessActivity.class, "com.whatsapp.w4b",
                "Android/media/com.whatsapp.w4b/WhatsApp Business/Media")});
        return list;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Decides between w4bFolder and waFolder in folder().
     */
    boolean business() {
        return "com.whatsapp.w4b".equals(pkg);
    }

    File folder(Category c) {
        // E.g. Business with images gives Android/media/com.whatsapp.w4b/WhatsApp
        // Business/Media/WhatsApp Business Images.
        return new File(Environment.getExternalStorageDirectory(), media + "/" + (business() ? c.w4bFolder : c.waFolder));
    }

    /** Creates the media tree with every category folder empty. */
    void emptyTree() {
        for (Category c : CATEGORIES) {
            // mkdirs creates the whole chain, so a fresh tree needs no other setup.
            folder(c).mkdirs();
        }
    }

    /**
     * Puts two received files (1000 and 1001 bytes) into each category, plus one sent file (2000
     * bytes) where the category has a Sent folder. Returns the number of files put.
     */
    int putFiles() throws Exception {
        // Makes every folder first, so categories that get no Sent folder still exist.
        emptyTree();
        int n = 0;
        for (Category c : CATEGORIES) {
            File dir = folder(c);
            for (int i = 0; i < 2; i++) {
                // Names are the category's first letter with no extension, e.g. images gets i-r0
                // (1000 bytes) and i-r1 (1001), while voice notes get 202401/v-r0 and 202402/v-r1.
                write(new File(c.nested ? new File(dir, "20240" + (i + 1)) : dir, c.name.charAt(0) + "-r" + i), 1000 + i);
                n++;
            }
            if (c.withSent) {
                // One sent file of 2000 bytes goes under Sent.
                write(new File(dir, "Sent/" + c.name.charAt(0) + "-s0"), 2000);
                n++;
            }
        }
        // Five categories with Sent give 3 files each and three give 2, so the total is 21.
        return n;
    }

    static int filesOf(Category c) {
        // Must match what putFiles writes per category; change both together.
        return c.withSent ? 3 : 2;
    }

    static long bytesOf(Category c) {
        // 2001 bytes for received files alone, 4001 with the sent file.
        return 1000 + 1001 + (c.withSent ? 2000 : 0);
    }

    /** Files left below a category folder. */
    int filesLeft(Category c) {
        // Counts everything below the folder, Sent and dated folders included.
        return count(folder(c));
    }

    /**
     * Recurses into every sub-folder; a missing or unreadable folder counts as zero.
     */
    private static int count(File dir) {
        int n = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                n += f.isDirectory() ? count(f) : 1;
            }
        }
        return n;
    }

    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** The folder grant a former visit stored (prefs "SimpleWp", key "Wa"). */
    static void granted() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SimpleWp", Context.MODE_PRIVATE)
                .edit().putString("Wa", TREE_URI).commit();
    }

    /** Opens the dashboard as the home screen's tile does. */
    Activity open() {
        // The selection extra carries the package, which picks what the dashboard scans.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("selection", pkg);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens it and waits until the scan has written its counts. */
    Activity openScanned() {
        Activity activity = open();
        // The sticker count text is the marker: waits until it no longer starts with Scanning.
        waitFor(() -> !text(activity, R.id.totalStickerCount).startsWith("Scanning"));
        return activity;
    }


    static void idle() {
        // Advances the paused main looper clock by 200 ms, running messages due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static void click(View view) {
        // The interstitial gate ignores calls less than 700 ms apart; a user's taps are further apart.
        InterstitialManager.getInstance().lastShownTime = 0;
        // Tap and idle come after the reset, so every call goes through the gate.
        view.performClick();
        idle();
    }

    /** Answers yes on the confirm dialog when the tap opened one. */
    static void confirmIfAsked(Dialog before) {
        // The latest dialog may be one shown earlier; before lets callers exclude it, and null
        // accepts any.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a new, showing dialog with a yes button is answered; otherwise nothing is clicked.
        if (dialog != null && dialog != before && dialog.isShowing() && dialog.findViewById(R.id.yes) != null) {
            dialog.findViewById(R.id.yes).performClick();
            idle();
        }
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }
}
