/*
 * Each test writes zero-filled files into the status folders, opens StatusSaverHomeActivity and
 * grants the folder by feeding a document-tree picker result back to it. It then drives the screen
 * with clicks and reads what the grids show from their adapters. Every tap idles the main looper
 * for 200 ms, and slower loads are awaited with waitFor until fragments, grids and the loader
 * dialog settle. Saved copies are checked on disk through the activity's static folder and
 * file-list fields, so each check depends on the home screen having loaded first.
 */
package status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.fragments.DownloadsFragment;
import com.calbedor.directchatforwa.fragments.ImagesFragment;
import com.calbedor.directchatforwa.fragments.VideosFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.util.InterstitialManager;
import start.AppLauncher;

/**
 * The status saver, one test a job, from its home screen under SDK 35 (so through the Android 11+
 * folder grant and tree URIs), on statuses the test puts in WhatsApp's and WhatsApp Business's
 * status folders under Android/media.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    private static final String WA = "com.whatsapp";
    private static final String W4B = "com.whatsapp.w4b";
    /**
     * The tree URI of Android/media on primary storage. grant answers the picker with it, and
     * after a grant the "Wa" preference is expected to hold exactly this string.
     */
    private static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");

    private Application app;
    private File waStatuses;
    private File w4bStatuses;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The host's documents provider for external storage and its primary storage volume, as the device provides them.
        AppLauncher.host();
        // The status folders follow each app's layout under Android/media. The ".Statuses" folders
        // start with a dot, and both lie inside the granted tree.
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media");
        waStatuses = new File(media, "com.whatsapp/WhatsApp/Media/.Statuses");
        w4bStatuses = new File(media, "com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        // Both packages are installed so the screen can offer WhatsApp Business as well; the
        // app-switch test relies on this.
        AppLauncher.install(WA);
        AppLauncher.install(W4B);
    }

    @Test
    public void withoutGrantThePermissionButtonAsksForTheFolderAndTheGrantListsTheStatuses() throws Exception {
        write(new File(waStatuses, "photo1.jpg"), 1200);
        write(new File(waStatuses, "clip1.mp4"), 3400);
        // A zero-length .nomedia file sits beside the media. The later list checks expect only
        // photo1.jpg and clip1.mp4, so it must not show in either tab.
        write(new File(waStatuses, ".nomedia"), 0);

        ActivityController<StatusSaverHomeActivity> home = Robolectric.buildActivity(StatusSaverHomeActivity.class).setup();
        StatusSaverHomeActivity activity = home.get();
        // Before any grant the permission layout shows and the tab selection stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPermission).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llSelection).getVisibility());

        tap(activity.findViewById(R.id.btnPermission));
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.intent.getAction());
        // The folder request uses request code 1, and its initial URI points the picker at
        // Android/media.
        assertEquals(1, ask.requestCode);
        Uri initial = ask.intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
        assertTrue(String.valueOf(initial).endsWith("%3AAndroid%2Fmedia"));

        // A tree one level deeper, under com.whatsapp alone, is refused. The preference stays
        // unset and the permission layout stays up.
        Uri underMedia = Uri.parse(TREE + "%2Fcom.whatsapp");
        // Pause, result, resume reproduces the picker returning: the result reaches the activity
        // while it is paused, and it then comes back to the front.
        home.pause();
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent().setData(underMedia));
        home.resume();
        assertEquals(null, app.getSharedPreferences("SimpleWp", 0).getString("Wa", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPermission).getVisibility());

        grant(home, ask.intent);
        // A grant of the Android/media tree is stored under "Wa" in the SimpleWp preferences. The
        // screen then swaps the permission layout for the tabs.
        assertEquals(TREE.toString(), app.getSharedPreferences("SimpleWp", 0).getString("Wa", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSelection).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPermission).getVisibility());
        // The images tab lists only the jpg, and the videos tab lists only the mp4.
        assertEquals(List.of("photo1.jpg"), names(images(activity)));
        showTab(activity, R.id.videosLayout, VideosFragment.class);
        assertEquals(List.of("clip1.mp4"), names(videos(activity)));
    }

    @Test
    public void anEmptyStatusFolderShowsNoDataOnEveryTab() throws Exception {
        // The folder exists but holds no files, so each tab must fall back to its no-data view.
        waStatuses.mkdirs();
        StatusSaverHomeActivity activity = openGranted();
        ImagesFragment images = fragment(activity, ImagesFragment.class);
        // An empty images list shows noDataView and hides the grid. Videos and Downloads are then
        // checked the same way.
        assertEquals(View.VISIBLE, images.noDataView.getVisibility());
        assertEquals(View.GONE, images.recyclerView.getVisibility());
        showTab(activity, R.id.videosLayout, VideosFragment.class);
        assertEquals(View.VISIBLE, fragment(activity, VideosFragment.class).noDataView.getVisibility());
        showTab(activity, R.id.downloadLayout, DownloadsFragment.class);
        assertEquals(View.VISIBLE, fragment(activity, DownloadsFragment.class).noDataView.getVisibility());
    }

    @Test
    public void theDownloadIconSavesAStatusWhichThenShowsInTheDownloadsTab() throws Exception {
        write(new File(waStatuses, "photo1.jpg"), 1200);
        write(new File(waStatuses, "clip1.mp4"), 3400);
        StatusSaverHomeActivity activity = openGranted();

        RecyclerView.ViewHolder cell = cell(images(activity), 0);
        tap(cell.itemView.findViewById(R.id.download));
        // The copy lands in sharedWaFolder under the same name. A length of 1200 shows the whole
        // file was copied.
        File saved = new File(StatusSaverHomeActivity.sharedWaFolder, "photo1.jpg");
        assertEquals(1200, saved.length());
        assertEquals("Download Successfully...", ShadowToast.getTextOfLatestToast());
        // After saving, the cell's download icon becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, cell.itemView.findViewById(R.id.download).getVisibility());

        showTab(activity, R.id.videosLayout, VideosFragment.class);
        tap(cell(videos(activity), 0).itemView.findViewById(R.id.download));
        assertEquals(3400, new File(StatusSaverHomeActivity.sharedWaFolder, "clip1.mp4").length());

        showTab(activity, R.id.downloadLayout, DownloadsFragment.class);
        // The Downloads order is not fixed, so the names are compared sorted.
        assertEquals(List.of("clip1.mp4", "photo1.jpg"), sorted(names(downloads(activity))));
    }

    @Test
    public void tappingAStatusOpensItsPreviewWhereItCanBeDownloadedAgainAndVideosPlayAndPause() throws Exception {
        write(new File(waStatuses, "photo1.jpg"), 1200);
        write(new File(waStatuses, "clip1.mp4"), 3400);
        StatusSaverHomeActivity activity = openGranted();

        tap(cell(images(activity), 0).itemView);
        // The start is read from the application's shadow, and the path extra must be the first
        // entry of the static waPhotos list.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadMediaActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(StatusSaverHomeActivity.waPhotos.get(0).getAbsolutePath(), open.getStringExtra("path"));
        assertEquals(0, open.getIntExtra("position", -1));

        // The preview is built from the captured intent, as the system would start it.
        DownloadMediaActivity photo = Robolectric.buildActivity(DownloadMediaActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.ivDisplayImage).getVisibility());
        // For a status not yet saved, the preview hides share and shows download. Download hides
        // itself once the file is saved.
        assertEquals(View.GONE, photo.findViewById(R.id.btnShare).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.btnDownload).getVisibility());
        tap(photo.findViewById(R.id.btnDownload));
        assertEquals(1200, new File(StatusSaverHomeActivity.sharedWaFolder, "photo1.jpg").length());
        assertEquals(View.GONE, photo.findViewById(R.id.btnDownload).getVisibility());

        showTab(activity, R.id.videosLayout, VideosFragment.class);
        tap(cell(videos(activity), 0).itemView);
        Intent openVideo = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadMediaActivity.class.getName(), openVideo.getComponent().getClassName());
        DownloadMediaActivity video = Robolectric.buildActivity(DownloadMediaActivity.class, openVideo).setup().get();
        // Idles 600 ms before reading the player, so any delayed start posted to the main looper
        // has run.
        idle(600);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals(StatusSaverHomeActivity.waVideos.get(0).getAbsolutePath(), player.getVideoPath());
        assertEquals(View.VISIBLE, video.findViewById(R.id.clVideoLayout).getVisibility());
        // The player starts on its own, and each tap on play toggles it between START and PAUSE.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        tap(video.findViewById(R.id.play));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        tap(video.findViewById(R.id.play));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void tappingASavedFileOpensItsPreviewWhichSharesItThroughTheFileProvider() throws Exception {
        write(new File(waStatuses, "photo1.jpg"), 1200);
        write(new File(waStatuses, "clip1.mp4"), 3400);
        StatusSaverHomeActivity activity = openGranted();
        tap(cell(images(activity), 0).itemView.findViewById(R.id.download));
        showTab(activity, R.id.videosLayout, VideosFragment.class);
        tap(cell(videos(activity), 0).itemView.findViewById(R.id.download));
        showTab(activity, R.id.downloadLayout, DownloadsFragment.class);
        RecyclerView saved = downloads(activity);
        // The photo's position is looked up by name because the Downloads order is not fixed.
        int photoAt = names(saved).indexOf("photo1.jpg");

        tap(cell(saved, photoAt).itemView);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), open.getComponent().getClassName());
        File savedPhoto = new File(StatusSaverHomeActivity.sharedWaFolder, "photo1.jpg");
        assertEquals(savedPhoto.getAbsolutePath(), open.getStringExtra("path"));
        PreviewActivity photo = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, photo.findViewById(R.id.ivDisplayImage).getVisibility());
        tap(photo.findViewById(R.id.btnShare));
        // Share goes through a chooser. chosen checks this and unwraps the inner SEND intent.
        Intent send = chosen(shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority equals the package name, so the shared file is served by the
        // app's own content provider, not by a file path.
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/photo1.jpg"));

        File savedClip = new File(StatusSaverHomeActivity.sharedWaFolder, "clip1.mp4");
        // The clip preview is opened by an intent built here rather than through the grid; only
        // the path extra is needed.
        Intent openClip = new Intent(app, PreviewActivity.class).putExtra("path", savedClip.getAbsolutePath());
        PreviewActivity clip = Robolectric.buildActivity(PreviewActivity.class, openClip).setup().get();
        idle(600);
        ShadowVideoView player = shadowOf((VideoView) clip.findViewById(R.id.videoView));
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        tap(clip.findViewById(R.id.play));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        tap(clip.findViewById(R.id.btnShare));
        Intent sendClip = chosen(shadowOf(app).getNextStartedActivity());
        assertEquals("video/*", sendClip.getType());
        Uri clipUri = sendClip.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName(), clipUri.getAuthority());
        assertTrue(clipUri.getPath().endsWith("/clip1.mp4"));
    }

    @Test
    public void deleteRemovesTheSavedFileOnlyAfterItsConfirmDialog() throws Exception {
        // The file is placed directly in the app's external files folder under "<app name>/Wa/",
        // where the preview's delete works without any folder grant.
        File saved = write(new File(app.getExternalFilesDir(""), app.getString(R.string.app_name) + "/Wa/photo1.jpg"), 1200);
        Intent open = new Intent(app, PreviewActivity.class).putExtra("path", saved.getAbsolutePath());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();

        tap(preview.findViewById(R.id.btnDelete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // "no" closes the dialog and keeps the file. "yes" deletes it and finishes the preview.
        tap(confirm.findViewById(R.id.no));
        assertFalse(confirm.isShowing());
        assertTrue(saved.exists());

        tap(preview.findViewById(R.id.btnDelete));
        Dialog again = ShadowDialog.getLatestDialog();
        tap(again.findViewById(R.id.yes));
        assertFalse(saved.exists());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theAppSwitchShowsWhatsAppBusinessStatusesAndSavesThemApart() throws Exception {
        write(new File(waStatuses, "photo1.jpg"), 1200);
        write(new File(w4bStatuses, "business1.jpg"), 2100);
        StatusSaverHomeActivity activity = openGranted();
        assertEquals(List.of("photo1.jpg"), names(images(activity)));

        // The more button opens a popup and shows the "lay" overlay behind it. Picking the
        // Business entry must close both.
        tap(activity.findViewById(R.id.btnMore));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay).getVisibility());
        tap(popup.getContentView().findViewById(R.id.llWPB));
        // The switch reloads, so this waits until exactly one Business photo is loaded and the
        // grid shows it.
        waitFor(() -> StatusSaverHomeActivity.waBusinessPhotos.size() == 1 && images(activity) != null
                && names(images(activity)).equals(List.of("business1.jpg")));
        // selectedApp 1 stands for WhatsApp Business here.
        assertEquals(1, StatusSaverHomeActivity.selectedApp);
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.lay).getVisibility());

        tap(cell(images(activity), 0).itemView.findViewById(R.id.download));
        // A Business status is saved to its own folder and never to the WhatsApp one.
        assertEquals(2100, new File(StatusSaverHomeActivity.sharedWaBusinessFolder, "business1.jpg").length());
        assertFalse(new File(StatusSaverHomeActivity.sharedWaFolder, "business1.jpg").exists());
    }

    // --- the user's steps ---

    /** Opens the home screen, grants the folder through the picker, and waits for the statuses. */
    private StatusSaverHomeActivity openGranted() throws Exception {
        ActivityController<StatusSaverHomeActivity> home = Robolectric.buildActivity(StatusSaverHomeActivity.class).setup();
        tap(home.get().findViewById(R.id.btnPermission));
        // The picker intent is taken from the activity's started-for-result queue, so the
        // permission button must be tapped first.
        grant(home, shadowOf(home.get()).getNextStartedActivityForResult().intent);
        return home.get();
    }

    /** The picker answers with the Android/media tree; the screen comes back to the front and loads. */
    private void grant(ActivityController<StatusSaverHomeActivity> home, Intent ask) {
        // The answer carries read, write and persistable grant flags, as a real picker returns
        // them with a tree.
        Intent answer = new Intent().setData(TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        home.pause();
        shadowOf(home.get()).receiveResult(ask, Activity.RESULT_OK, answer);
        home.resume();
        // Ready once the images fragment has a view, shows either its grid or its no-data view,
        // and the latest dialog is no longer showing. The no-data branch lets empty folders pass
        // too.
        waitFor(() -> fragment(home.get(), ImagesFragment.class) != null
                && (images(home.get()) != null || fragment(home.get(), ImagesFragment.class).noDataView.getVisibility() == View.VISIBLE)
                && !loaderShowing());
    }

    private void showTab(StatusSaverHomeActivity activity, int tab, Class<? extends Fragment> page) {
        tap(activity.findViewById(tab));
        // A tab counts as shown only when its fragment is both user-visible and resumed. Without
        // this, a fragment merely kept alive by the pager could match.
        waitFor(() -> {
            Fragment f = fragment(activity, page);
            return f != null && f.getUserVisibleHint() && f.isResumed();
        });
    }

    private static void tap(View view) {
        // Every tap starts from the same interstitial timing state, whatever earlier taps did.
        InterstitialManager.getInstance().lastShownTime = 0;
        view.performClick();
        // After each click the main looper runs 200 ms, so work the click posted has run before
        // the next check.
        idle(200);
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // --- what the screen shows ---

    private static <T extends Fragment> T fragment(StatusSaverHomeActivity activity, Class<T> type) {
        // Returns the first fragment of the type whose view exists. It returns null if none does,
        // for example a page not yet created or one whose view was destroyed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static RecyclerView images(StatusSaverHomeActivity activity) {
        ImagesFragment f = fragment(activity, ImagesFragment.class);
        return f == null ? null : laidOut(f.recyclerView);
    }

    private static RecyclerView videos(StatusSaverHomeActivity activity) {
        VideosFragment f = fragment(activity, VideosFragment.class);
        return f == null ? null : laidOut(f.recyclerView);
    }

    private static RecyclerView downloads(StatusSaverHomeActivity activity) {
        DownloadsFragment f = fragment(activity, DownloadsFragment.class);
        return f == null ? null : laidOut(f.recyclerView);
    }

    /** The grid, measured and laid out on a phone-sized screen; null while it has no items to show. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // Returns null while the grid is hidden or has no adapter, so callers polling in waitFor
        // keep waiting.
        if (rv == null || rv.getVisibility() != View.VISIBLE || rv.getAdapter() == null) {
            return null;
        }
        // Measuring and laying out at an exact 1080 x 4000 px makes the grid bind its cells.
        // Without a layout, findViewHolderForAdapterPosition finds no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static RecyclerView.ViewHolder cell(RecyclerView rv, int position) {
        assertNotNull("grid shown", rv);
        // Only cells that fall inside the 4000 px layout have holders, so positions far down a
        // long grid would fail here.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("cell " + position, holder);
        return holder;
    }

    /** The file names the grid shows, in its order (the adapters keep their files in a field named files). */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        if (rv == null) {
            return out;
        }
        Object files;
        try {
            // Class.getField finds only public fields. A missing or private "files" field becomes
            // an AssertionError naming the cause.
            files = rv.getAdapter().getClass().getField("files").get(rv.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // An adapter may hold its files as an array or as a List; each element is cast to File.
        if (files instanceof File[]) {
            for (File f : (File[]) files) {
                out.add(f.getName());
            }
        } else {
            for (Object f : (List<?>) files) {
                out.add(((File) f).getName());
            }
        }
        // The names must match the adapter's item count, so the field read above is the list the
        // grid really shows.
        assertEquals(out.size(), rv.getAdapter().getItemCount());
        return out;
    }

    private static List<String> sorted(List<String> names) {
        List<String> copy = new ArrayList<>(names);
        // A null comparator sorts by the strings' natural order, for example clip1.mp4 before
        // photo1.jpg. The input list is left unchanged.
        copy.sort(null);
        return copy;
    }

    private static boolean loaderShowing() {
        // Only the most recent dialog is checked, so an older dialog still on screen would not
        // count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    // --- the device ---

    private static File write(File file, int size) throws Exception {
        // Parent folders are created first. The file holds size zero bytes, and size 0 gives an
        // empty file such as .nomedia.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs every task due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

}
