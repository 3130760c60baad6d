/*
 * Describes each media category screen as a test fixture and drives it. all() yields one parameter
 * row per category. putFiles writes zero-filled files into that category's folder under external
 * storage for either package. open launches the screen with the path, isFrom and uri extras and
 * waits until a list or the no-data label shows; the helpers then read the visible RecyclerView,
 * tap items, click views and answer the latest dialog. Each tap, click and answer ends with
 * idle(), which advances the paused main looper by 200 ms so posted work and task results land
 * before the next check.
 */
package media;

import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * One WhatsApp cleaner category screen and the media tree it reads: the folders the dashboards
 * hand over (Android/media/com.whatsapp/WhatsApp/Media/... and com.whatsapp.w4b/WhatsApp Business/
 * Media/...), opened the way the dashboards open it (extras path, isFrom, uri) under SDK 35, so
 * through the tree URI of Android/media.
 */
final class CleanerScreen {
    /**
     * Percent-encoded document-tree URI for Android/media on the primary volume, sent unchanged as
     * the uri extra in open().
     */
    static final String TREE_URI = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";
    /**
     * Package names that pick the tree in folder(), are sent as the isFrom extra, and start every
     * generated file name.
     */
    static final String WA = "com.whatsapp";
    static final String W4B = "com.whatsapp.w4b";

    /**
     * Label used as the parameterized test name through toString().
     */
    final String name;
    final Class<? extends Activity> type;
    /**
     * True where the screen shows received and sent tabs in fragments; decides how visiblePage
     * finds the list and whether tests put sent files.
     */
    final boolean tabs;
    /**
     * Category folder names under each package's Media tree; wallpapers use WallPaper for both
     * packages.
     */
    final String waFolder;
    final String w4bFolder;
    /**
     * Appended to every generated file name, received and sent alike.
     */
    final String extension;
    /** Voice notes sit in dated sub-folders. */
    final boolean nested;

    /**
     * Private, so instances come only from the eight built in all().
     */
    private CleanerScreen(String name, Class<? extends Activity> type, boolean tabs, String waFolder, String w4bFolder,
                          String extension, boolean nested) {
        this.name = name;
        this.type = type;
        this.tabs = tabs;
        this.waFolder = waFolder;
        this.w4bFolder = w4bFolder;
        this.extension = extension;
        this.nested = nested;
    }

    /**
     * Wraps each screen in a one-element array, the row shape the parameterized runner passes to
     * the test constructor.
     */
    static List<Object[]> all() {
        List<Object[]> list = new ArrayList<>();
        for (CleanerScreen s : new CleanerScreen[]{
                new CleanerScreen("images", MediaImageActivity.class, true, "WhatsApp Images", "WhatsApp Business Images", ".jpg", false),
                new CleanerScreen("videos", MediaVideoActivity.class, true, "WhatsApp Video", "WhatsApp Business Video", ".mp4", false),
                new CleanerScreen("audio", MediaAudioActivity.class, true, "WhatsApp Audio", "WhatsApp Business Audio", ".mp3", false),
                new CleanerScreen("documents", MediaDocumentActivity.class, true, "WhatsApp Documents", "WhatsApp Business Documents", ".pdf", false),
                new CleanerScreen("gifs", MediaGifActivity.class, true, "WhatsApp Animated Gifs", "WhatsApp Business Animated Gifs", ".mp4", false),
                new CleanerScreen("stickers", MediaStickerActivity.class, false, "WhatsApp Stickers", "WhatsApp Business Stickers", ".webp", false),
                new CleanerScreen("voice notes", MediaVoiceFileActivity.class, false, "WhatsApp Voice Notes", "WhatsApp Business Voice Notes", ".opus", true),
                new CleanerScreen("wallpapers", MediaWallpaperActivity.class, false, "WallPaper", "WallPaper", ".jpg", false)}) {
            list.add(new Object[]{s});
        }
        return list;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The category folder of the given app under external storage. */
    File folder(String source) {
        File root = Environment.getExternalStorageDirectory();
        // Any source other than WA maps to the business tree, e.g. folder(W4B) for images gives
        // Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images.
        return WA.equals(source)
                ? new File(root, "Android/media/com.whatsapp/WhatsApp/Media/" + waFolder)
                : new File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/" + w4bFolder);
    }

    /** Puts received files (and, on tabbed screens, sent ones) into the category folder. */
    void putFiles(String source, int received, int sent) throws Exception {
        File dir = folder(source);
        for (int i = 0; i < received; i++) {
            // Received file i is 1000 + i bytes; on nested screens each goes into its own folder
            // 20240(i+1), e.g. i = 0 gives 202401/com.whatsapp-r0.opus of 1000 bytes, otherwise
            // straight into the category folder.
            write(new File(nested ? new File(dir, "20240" + (i + 1)) : dir, source + "-r" + i + extension), 1000 + i);
        }
        for (int i = 0; i < sent; i++) {
            // Sent files go under Sent with sizes 2000, 2001 and so on, never into dated folders.
            write(new File(dir, "Sent/" + source + "-s" + i + extension), 2000 + i);
        }
        // Creates the category folder even when both counts are zero, so the empty-folder test
        // still finds the folder present.
        dir.mkdirs();
    }

    /**
     * Creates the parent folders first, then fills the file with size zero bytes so its length
     * equals size for the size checks.
     */
    static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** The files left in the folder (received ones, and sent ones under Sent). */
    int filesLeft(String source, boolean inSent) {
        // With inSent only the Sent folder is counted; otherwise the category folder minus its
        // top-level Sent folder, so received and sent files are counted apart.
        return count(inSent ? new File(folder(source), "Sent") : folder(source), !inSent);
    }

    private static int count(File dir, boolean skipSent) {
        int n = 0;
        File[] files = dir.listFiles();
        // A missing folder, or one listFiles cannot read, counts as zero files.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Only a Sent folder directly in the starting folder is skipped; deeper calls pass
                // false, so dated voice-note folders are counted in full.
                n += skipSent && f.getName().equals("Sent") ? 0 : count(f, false);
            } else {
                n++;
            }
        }
        return n;
    }

    /** Opens the screen as the dashboard does and waits for its lists. */
    Activity open(String source) {
        // Mirrors the extras a dashboard sends: absolute folder path, source package as isFrom,
        // and the tree URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("path", folder(source).getAbsolutePath())
                .putExtra("isFrom", source)
                .putExtra("uri", TREE_URI);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Ends the wait on either a bound list or a visible no-data label, so filled and empty
        // folders both return.
        waitFor(() -> list(activity) != null || (noData(activity) != null && noData(activity).getVisibility() == View.VISIBLE));
        return activity;
    }


    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The list shown now: the screen's own, or that of the tab in front. Null while none is bound. */
    RecyclerView list(Activity activity) {
        // Every screen type is searched for the same list id inside the page in front.
        View view = visiblePage(activity).findViewById(R.id.rvMediaImages);
        // A missing view, a view of another type or a list not VISIBLE all count as no list.
        if (!(view instanceof RecyclerView) || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        RecyclerView rv = (RecyclerView) view;
        // No adapter yet means the screen has not bound its data.
        if (rv.getAdapter() == null) {
            return null;
        }
        // Forces an exact 1080 by 4000 measure and layout so view holders exist; without it
        // findViewHolderForAdapterPosition in tap() would find none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * May return null when the page in front has no such label.
     */
    View noData(Activity activity) {
        return visiblePage(activity).findViewById(R.id.tvNoData);
    }

    private View visiblePage(Activity activity) {
        // Screens without tabs keep list and label in the activity's own view tree.
        if (!tabs) {
            return activity.getWindow().getDecorView();
        }
        // Picks the first attached fragment whose user-visible hint is set and whose view exists,
        // i.e. the tab in front.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView();
            }
        }
        // With no such fragment, returns an empty ViewGroup so findViewById yields null and list
        // and noData report nothing instead of throwing.
        return new ViewGroup(activity) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };
    }

    /**
     * Number of adapter items in the list in front; 0 while no list is bound.
     */
    int shown(Activity activity) {
        RecyclerView rv = list(activity);
        return rv == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the item at position. */
    void tap(Activity activity, int position) {
        // Expects a bound list and a laid-out holder at position; a null there throws
        // NullPointerException.
        RecyclerView rv = list(activity);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Answers the delete confirm dialog that is showing. */
    static void answer(boolean yes) {
        // Takes the most recently created dialog, which must be the delete confirm with yes and no
        // buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(yes ? R.id.yes : R.id.no).performClick();
        idle();
    }
}
