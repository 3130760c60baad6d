/*
 * Robolectric tests that walk the splitter screens in the order a user meets them: the home tile,
 * AllVideosActivity's media store list, DurationActivity's clip length and SProcessActivity's
 * split and clip list, then VPreviewActivity's playback and sharing. setUp gives each test granted
 * storage permissions, the host's media store, a fresh FileProvider root cache, a Movies source
 * folder and the Download/GbVersion/SplittedVideo output folder. The source videos are real MP4s
 * from TestVideos, so clip lengths can be measured with MediaStoreProvider.readMp4Info. Clicks go
 * through tap, which advances the main looper's clock and clears the app's static throttles. split
 * waits for the background split with waitFor.
 */
package video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.AllVideosActivity;
import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.activity.VPreviewActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppUtils;
import app.util.InterstitialManager;
import mediastore.MediaStoreProvider;
import start.AppLauncher;

/**
 * The video splitter, one test a job, on small MP4 files written by the test: pick a video from the
 * media store, choose the clip length, split, play a clip, share, leave while splitting.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSplitterTest {

    /**
     * Started activities are read from the application's shadow, so a start from any screen shows
     * up in one queue.
     */
    private Application app;
    /**
     * Source folder that the test videos are written to.
     */
    private File movies;
    /**
     * Folder the splitter writes clips to; the last test checks that it is gone after leaving
     * mid-split.
     */
    private File clips;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As on a device, the public folders (Download...) are inside the external storage folder.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Grants the legacy read and write permissions and READ_MEDIA_VIDEO, so the media and file
        // access the screens use is permitted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO);
        // The host's media store, as the device provides it.
        AppLauncher.host();
        // Each test gets its own external storage folder; FileProvider keeps the first one's roots.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The video files are written under the external storage root, inside the Movies folder.
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // Because setUp points the public directories at external storage, clips land in
        // Download/GbVersion/SplittedVideo under the same root.
        clips = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "GbVersion/SplittedVideo");
    }

    @Test
    public void homeTileListsTheMediaStoreVideosByNameAndAPickOpensTheLengthScreen() throws Exception {
        // A 25-second landscape video; its path is expected in the intent after it is picked.
        File longVideo = TestVideos.writeMp4(new File(movies, "b_long.mp4"), 25, 320, 240);
        // A short portrait video; it sorts first by name.
        TestVideos.writeMp4(new File(movies, "a_short.mp4"), 3, 240, 320);
        // Neither one_second.mp4 nor UPPER.MP4 is in the expected list, so the list leaves both
        // out.
        TestVideos.writeMp4(new File(movies, "one_second.mp4"), 1, 320, 240);
        TestVideos.writeMp4(new File(movies, "UPPER.MP4"), 5, 320, 240);
        // A folder holding a .nomedia file, whose video the list must not show.
        File hidden = new File(Environment.getExternalStorageDirectory(), "Hidden");
        TestVideos.writeMp4(new File(hidden, "c.mp4"), 5, 320, 240);
        // The assertion makes sure the marker file was actually created by this test.
        assertTrue(new File(hidden, ".nomedia").createNewFile());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's splitter tile should open the video list.
        tap(home.findViewById(R.id.btnVs));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AllVideosActivity.class.getName(), open.getComponent().getClassName());
        AllVideosActivity activity = Robolectric.buildActivity(AllVideosActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_videos);
        // The list gets its adapter asynchronously, so the test polls until one is set before
        // reading rows.
        waitFor(() -> list.getAdapter() != null);

        // Expected names in alphabetical order: a_short.mp4 before b_long.mp4.
        assertEquals(Arrays.asList("a_short.mp4", "b_long.mp4"), shownNames(list));
        assertEquals(View.GONE, activity.findViewById(R.id.no_video).getVisibility());
        // Child 1 is b_long.mp4, laid out by shownNames above, so the length screen must receive
        // that file's path as "digsPath".
        tap(list.getChildAt(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DurationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(longVideo.getAbsolutePath(), next.getStringExtra("digsPath"));
    }

    @Test
    public void lengthButtonsChooseTheClipLengthAndSplitOpensTheSplitScreen() throws Exception {
        File video = TestVideos.writeMp4(new File(movies, "b_long.mp4"), 25, 320, 240);
        Intent intent = new Intent(app, DurationActivity.class).putExtra("digsPath", video.getAbsolutePath());
        DurationActivity activity = Robolectric.buildActivity(DurationActivity.class, intent).setup().get();
        VideoView player = activity.findViewById(R.id.vv);
        ShadowVideoView shadowPlayer = shadowOf(player);
        // The screen loads the path from "digsPath" into its VideoView.
        assertEquals(video.getAbsolutePath(), shadowPlayer.getVideoPath());
        // The middle length button is selected when the screen opens.
        assertTrue(activity.findViewById(R.id.im_2).isSelected());

        tap(activity.findViewById(R.id.im_3));
        // The third button chooses 30 seconds and takes the selection from the second.
        assertEquals(30, activity.splitSeconds);
        assertTrue(activity.findViewById(R.id.im_3).isSelected());
        assertFalse(activity.findViewById(R.id.im_2).isSelected());
        // 25 seconds is shorter than 30, so splitting is refused with a toast and no screen
        // starts.
        tap(activity.findViewById(R.id.tv_split));
        assertEquals("Selected video is smaller than 30 sec.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        tap(activity.findViewById(R.id.im_1));
        // The first button chooses 10 seconds.
        assertEquals(10, activity.splitSeconds);
        tap(activity.findViewById(R.id.tv_split));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SProcessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), next.getStringExtra("digsPath"));
        // The clip length ("dd", in seconds) and the total length ("totalDd", in milliseconds)
        // travel as strings; 25000 matches the 25-second source.
        assertEquals("10", next.getStringExtra("dd"));
        assertEquals("25000", next.getStringExtra("totalDd"));
    }

    @Test
    public void splitCutsTheVideoIntoClipsAndListsThem() throws Exception {
        File video = TestVideos.writeMp4(new File(movies, "b_long.mp4"), 25, 320, 240);
        // 25 seconds split into 10-second clips.
        SProcessActivity activity = split(video, "10", 25000);

        // Each clip is named after the source file name plus _N.mp4, numbered from 1.
        List<String> names = Arrays.asList("b_long.mp4_1.mp4", "b_long.mp4_2.mp4", "b_long.mp4_3.mp4");
        // 25000 ms in 10000 ms steps gives two full clips and a 5000 ms remainder. The cuts can be
        // exact because the source has a key frame every second.
        long[] durations = {10000, 10000, 5000};
        for (int i = 0; i < names.size(); i++) {
            File clip = new File(clips, names.get(i));
            assertTrue(clip + " written", clip.isFile());
            // Element 0 of readMp4Info is compared with milliseconds, so it holds the clip's
            // duration in ms.
            assertEquals(durations[i], MediaStoreProvider.readMp4Info(clip)[0]);
        }
        // The counter shows clips done over clips expected, and the progress bar is full.
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.text_count)).getText().toString());
        assertEquals(100, activity.getProgressBar().getProgress());
        // The list shows the clips in the order they were cut.
        assertEquals(names, shownNames(activity.findViewById(R.id.rv_split)));
    }

    @Test
    public void aClipOpensInThePreviewWhichPlaysAndPauses() throws Exception {
        File video = TestVideos.writeMp4(new File(movies, "short.mp4"), 12, 320, 240);
        // 12 seconds split at 10 gives two clips, of 10000 and 2000 ms.
        SProcessActivity splitter = split(video, "10", 12000);
        RecyclerView list = splitter.findViewById(R.id.rv_split);
        // Lays the list out so that getChildAt has rows to return.
        layOut(list);
        tap(list.getChildAt(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VPreviewActivity.class.getName(), next.getComponent().getClassName());
        String clip = new File(clips, "short.mp4_1.mp4").getAbsolutePath();
        // The preview receives the clip's path as "selectPath".
        assertEquals(clip, next.getStringExtra("selectPath"));

        VPreviewActivity preview = Robolectric.buildActivity(VPreviewActivity.class, next).setup().get();
        ShadowVideoView player = shadowOf(preview.videoView);
        assertEquals(clip, player.getVideoPath());
        // Playback starts as soon as the preview opens.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Tapping the card pauses the video and shows the play overlay; tapping the video resumes
        // it and hides the overlay.
        tap(preview.findViewById(R.id.videoCard));
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.playid).getVisibility());
        tap(preview.videoView);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, preview.findViewById(R.id.playid).getVisibility());
    }

    @Test
    public void shareSendsAllClipsOrOneClipAsFileProviderUris() throws Exception {
        File video = TestVideos.writeMp4(new File(movies, "short.mp4"), 12, 320, 240);
        SProcessActivity splitter = split(video, "10", 12000);
        // share_all sends every clip in a single ACTION_SEND_MULTIPLE through a chooser.
        tap(splitter.findViewById(R.id.share_all));
        Intent send = chosen(shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("video/*", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Two clips for a 12-second source split at 10 seconds.
        assertEquals(2, uris.size());
        for (Uri uri : uris) {
            // Each URI comes from the FileProvider whose authority equals the app's package name.
            assertEquals(app.getPackageName(), uri.getAuthority());
        }
        // The second URI points at the second clip file.
        assertTrue(uris.get(1).getPath().endsWith("/short.mp4_2.mp4"));

        String clip = new File(clips, "short.mp4_2.mp4").getAbsolutePath();
        // The preview is opened directly with the clip path, without going through the list.
        Intent open = new Intent(app, VPreviewActivity.class).putExtra("selectPath", clip);
        VPreviewActivity preview = Robolectric.buildActivity(VPreviewActivity.class, open).setup().get();
        tap(preview.findViewById(R.id.shareid));
        Intent one = chosen(shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, one.getAction());
        assertEquals("video/*", one.getType());
        Uri uri = one.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName(), uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/short.mp4_2.mp4"));
        // The single-clip share grants read access to its URI.
        assertTrue((one.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void leavingWhileSplittingAsksFirstNoStaysYesStopsAndLeaves() throws Exception {
        File video = TestVideos.writeMp4(new File(movies, "b_long.mp4"), 25, 320, 240);
        // Only create runs: the activity is neither started nor resumed, and the main looper has
        // not run.
        ActivityController<SProcessActivity> controller =
                Robolectric.buildActivity(SProcessActivity.class, splitIntent(video, "10", 25000)).create();
        SProcessActivity activity = controller.get();
        // The main looper has not run yet, so the split is still under way for the screen.
        assertTrue(activity.splitting);

        // Clicked without running the main looper first, so the split's end cannot come between.
        activity.findViewById(R.id.back2).performClick();
        // The latest dialog is the confirmation that the back button opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Processing", ((TextView) ask.findViewById(R.id.textTitle)).getText().toString());
        // Answering no closes the dialog and leaves the screen open.
        ask.findViewById(R.id.no).performClick();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.back2).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Answering yes finishes the screen.
        again.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
        // Destroying the activity and then running the main looper lets the stop take effect;
        // afterwards the clips folder does not exist.
        controller.destroy();
        idle();
        assertFalse(clips.exists());
    }

    // ---- helpers ----

    private Intent splitIntent(File video, String seconds, int totalMs) {
        // The extras are strings, as DurationActivity sends them.
        return new Intent(app, SProcessActivity.class)
                .putExtra("digsPath", video.getAbsolutePath())
                .putExtra("dd", seconds)
                .putExtra("totalDd", String.valueOf(totalMs));
    }

    /** Runs SProcessActivity on the video until every clip is listed and the split has ended. */
    private SProcessActivity split(File video, String seconds, int totalMs) throws Exception {
        SProcessActivity activity =
                Robolectric.buildActivity(SProcessActivity.class, splitIntent(video, seconds, totalMs)).setup().get();
        // Traced: 25000 ms at 10 s gives ceil(24001 / 10000) = 3, and 12000 ms gives ceil(11001 /
        // 10000) = 2. Subtracting 999 means a remainder under one second adds no clip, for example
        // 20999 ms gives 2.
        int count = (int) Math.ceil((totalMs - 999) / (Integer.parseInt(seconds) * 1000.0));
        // Waits for both conditions, because the clip count can be reached while the flag still
        // shows the split as running.
        waitFor(() -> activity.videoItems.size() == count && !activity.splitting);
        return activity;
    }

    /** The target intent of a chooser. */
    private static Intent chosen(Intent chooser) {
        // Fails at once if nothing was started or if the start was not a chooser, rather than
        // later with a null inner intent.
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** A user's tap: a little later than the one before (the app ignores double taps), then run. */
    private static void tap(View view) {
        // Advances the main looper's clock by 2 seconds, so the app's double-tap guard sees this
        // click as a new tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The app's throttles are static: an earlier test's clock must not hold this tap back.
        AppUtils.lastActionTime = 0;
        // Also clears the interstitial's last-shown time, so its interval does not block the
        // click.
        InterstitialManager.getInstance().lastShownTime = 0;
        view.performClick();
        // Runs whatever the click posted to the main looper before the test asserts.
        idle();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static void layOut(RecyclerView list) {
        // Exact measure specs give the list a fixed 1080×1920 frame, so it creates children for
        // the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The names the list shows, in order. */
    private static List<String> shownNames(RecyclerView list) {
        layOut(list);
        List<String> names = new ArrayList<>();
        // Only laid-out rows are children, so the names come in screen order and exclude rows that
        // would fall below the 1920-pixel frame.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.v_name)).getText().toString());
        }
        return names;
    }
}
