/*
 * Runs each test once per category screen from CleanerScreen.all(), with the media tree wiped
 * before each one. Each test writes files through the fixture, opens the screen for one package,
 * acts by taps, clicks and dialog answers, then checks the list size, the selection labels and the
 * files still on disk.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static start.AppLauncher.waitFor;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

/**
 * The jobs of the eight WhatsApp cleaner category screens, each run on every screen as a user
 * would: list (tabs and swipe where there are tabs), select (count and size, select all, close),
 * delete (confirm yes and no) and back, with the error paths the screens check (empty folder,
 * nothing selected).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CleanerScreensTest {
    /**
     * Injected by the runner, one instance per category row.
     */
    private final CleanerScreen screen;

    public CleanerScreensTest(CleanerScreen screen) {
        this.screen = screen;
    }

    /**
     * The name pattern uses toString(), so each run is labelled with the category name.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return CleanerScreen.all();
    }

    @Before
    public void host() {
        // Deletes the Android/media tree so files from an earlier test or category do not change
        // the counts.
        MediaHost.install();
    }

    @Test
    public void listsTheCategoryFromWhatsAppAndBusiness() throws Exception {
        for (String source : new String[]{CleanerScreen.WA, CleanerScreen.W4B}) {
            // Both packages get two received files, plus one sent file on tabbed screens, before
            // either is opened.
            screen.putFiles(source, 2, screen.tabs ? 1 : 0);
        }
        for (String source : new String[]{CleanerScreen.WA, CleanerScreen.W4B}) {
            Activity activity = screen.open(source);
            // The first view is the received list with two items; the source package is the
            // assertion message.
            assertEquals(source, 2, screen.shown(activity));
            if (screen.tabs) {
                // The sent button shows the one sent file, the receive button brings back two, and
                // paging the ViewPager to page 1 shows the sent list again, so both buttons and
                // swiping are checked.
                CleanerScreen.click(activity, R.id.btnSentFile);
                waitFor(() -> screen.shown(activity) == 1);
                CleanerScreen.click(activity, R.id.btnReceiveFile);
                waitFor(() -> screen.shown(activity) == 2);
                ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
                waitFor(() -> screen.shown(activity) == 1);
            }
        }
    }

    @Test
    public void selectShowsCountAndSizeSelectAllAndClose() throws Exception {
        screen.putFiles(CleanerScreen.WA, 2, 0);
        Activity activity = screen.open(CleanerScreen.WA);
        // The delete button stays hidden until something is selected.
        assertEquals(View.GONE, CleanerScreen.visibility(activity, R.id.btnDelete));

        // Tapping the first item starts selection mode.
        screen.tap(activity, 0);
        assertEquals("1 selected", CleanerScreen.text(activity, R.id.tvTotalCount));
        // The pattern accepts any formatted byte size, whichever of the two files was tapped.
        assertTrue(CleanerScreen.text(activity, R.id.tvTotalSize).matches(".*\\d.*B.*"));
        assertEquals(View.VISIBLE, CleanerScreen.visibility(activity, R.id.showselectitem));
        assertEquals(View.VISIBLE, CleanerScreen.visibility(activity, R.id.btnDelete));

        // Select all picks both files, 1000 + 1001 = 2001 bytes, formatted the same way the screen
        // formats it.
        CleanerScreen.click(activity, R.id.checkAll);
        assertEquals("2 selected", CleanerScreen.text(activity, R.id.tvTotalCount));
        assertEquals(Formatter.formatFileSize(activity, 1000 + 1001), CleanerScreen.text(activity, R.id.tvTotalSize));

        // Closing selection brings back the top bar and hides the selection bar and the delete
        // button.
        CleanerScreen.click(activity, R.id.img_close);
        assertEquals(View.VISIBLE, CleanerScreen.visibility(activity, R.id.topbar));
        assertNotEquals(View.VISIBLE, CleanerScreen.visibility(activity, R.id.showselectitem));
        assertNotEquals(View.VISIBLE, CleanerScreen.visibility(activity, R.id.btnDelete));
    }

    @Test
    public void deleteAfterYesRemovesTheSelectedFile() throws Exception {
        // Sent files exist only on tabbed screens, so the sent-tab part below runs only there.
        screen.putFiles(CleanerScreen.WA, 2, screen.tabs ? 1 : 0);
        Activity activity = screen.open(CleanerScreen.WA);
        screen.tap(activity, 0);
        CleanerScreen.click(activity, R.id.btnDelete);
        CleanerScreen.answer(true);
        // The list drops from two to one, and on disk one received file remains, with Sent
        // excluded by filesLeft(..., false).
        waitFor(() -> screen.shown(activity) == 1);
        assertEquals(1, screen.filesLeft(CleanerScreen.WA, false));
        if (screen.tabs) {
            // The sent tab deletes through its own list: the last sent file goes and the tab is empty.
            CleanerScreen.click(activity, R.id.btnSentFile);
            waitFor(() -> screen.shown(activity) == 1);
            screen.tap(activity, 0);
            CleanerScreen.click(activity, R.id.btnDelete);
            CleanerScreen.answer(true);
            waitFor(() -> screen.noData(activity).getVisibility() == View.VISIBLE);
            // The Sent folder is empty on disk after the second delete.
            assertEquals(0, screen.filesLeft(CleanerScreen.WA, true));
        }
    }

    @Test
    public void deleteAfterNoKeepsTheFiles() throws Exception {
        screen.putFiles(CleanerScreen.WA, 2, 0);
        Activity activity = screen.open(CleanerScreen.WA);
        screen.tap(activity, 0);
        CleanerScreen.click(activity, R.id.btnDelete);
        // Answering no must leave the list and the disk as they were.
        CleanerScreen.answer(false);
        // Checked without waiting: both items stay listed and both files remain.
        assertEquals(2, screen.shown(activity));
        assertEquals(2, screen.filesLeft(CleanerScreen.WA, false));
    }

    @Test
    public void backLeavesTheScreen() throws Exception {
        screen.putFiles(CleanerScreen.WA, 1, 0);
        Activity activity = screen.open(CleanerScreen.WA);
        CleanerScreen.click(activity, R.id.img_bck);
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsNoDataAndNoSelectAll() throws Exception {
        // Zero counts still create the category folder through putFiles.
        screen.putFiles(CleanerScreen.WA, 0, 0);
        Activity activity = screen.open(CleanerScreen.WA);
        assertEquals(View.VISIBLE, screen.noData(activity).getVisibility());
        // With nothing listed the select-all row is not visible and delete stays gone.
        assertNotEquals(View.VISIBLE, CleanerScreen.visibility(activity, R.id.rlSelect));
        assertEquals(View.GONE, CleanerScreen.visibility(activity, R.id.btnDelete));
    }
}
