/*
 * Runs each test once for each dashboard from Dashboard.all(), after AppLauncher.host() prepares
 * the device. Tests either store a grant first with Dashboard.granted() or go through the folder
 * picker, then build the media tree with putFiles or emptyTree and open the dashboard. They
 * compare the counts, sizes and delete buttons on screen with the sums Dashboard predicts, and
 * after deletes with the files still on disk.
 */
package selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppLauncher.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import com.calbedor.directchatforwa.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import start.AppLauncher;

/**
 * The jobs of the two cleaner dashboards (WhatsApp and WhatsApp Business), each run as a user
 * would on a media tree under external storage: grant the folder, see the scan, delete one
 * category, delete all, open each category screen, go back; and the error paths the code checks
 * (no grant yet, empty folders).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Injected by the runner, one instance per dashboard row.
     */
    private final Dashboard dashboard;

    public DashboardTest(Dashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Parameters(name = "{0}")
    public static List<Object[]> dashboards() {
        return Dashboard.all();
    }

    /**
     * What the device provides: its primary (emulated) storage volume, which the folder picker
     * opens on, and the external-storage documents provider behind the tree URI.
     */
    @Before
    public void host() {
        AppLauncher.host();
    }

    @Test
    public void withoutGrantAsksForTheFolderAndScansOnceGranted() throws Exception {
        // No grant is stored here, so the permission layout shows and the scroll content stays
        // hidden.
        int files = dashboard.putFiles();
        Activity activity = dashboard.open();
        assertEquals(View.VISIBLE, Dashboard.visibility(activity, R.id.layoutPermission));
        assertEquals(View.GONE, Dashboard.visibility(activity, R.id.scroll));

        // The permission button must start the document-tree picker for a result.
        Dashboard.click(activity.findViewById(R.id.btnPermission));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Feeds the picker result back as RESULT_OK with the tree URI as data, as a user choosing
        // the folder would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(Dashboard.TREE_URI)));
        Dashboard.idle();

        // Once granted the permission layout goes, the content shows and the URI is saved in
        // SimpleWp under Wa.
        assertEquals(View.GONE, Dashboard.visibility(activity, R.id.layoutPermission));
        assertEquals(View.VISIBLE, Dashboard.visibility(activity, R.id.scroll));
        assertEquals(Dashboard.TREE_URI, RuntimeEnvironment.getApplication()
                .getSharedPreferences("SimpleWp", Context.MODE_PRIVATE).getString("Wa", null));
        // The files label shows the count putFiles returned, e.g. ( 21 files found).
        waitFor(() -> Dashboard.text(activity, R.id.files).equals("( " + files + " files found)"));
    }

    @Test
    public void scanShowsEachCategoryAndTheTotals() throws Exception {
        Dashboard.granted();
        int files = dashboard.putFiles();
        Activity activity = dashboard.openScanned();
        long total = 0;
        for (Dashboard.Category c : Dashboard.CATEGORIES) {
            // E.g. images read Total File:- 3 with a size formatted from 4001 bytes, and voice
            // notes Total File:- 2 with 2001 bytes.
            assertEquals(c.name, "Total File:- " + Dashboard.filesOf(c), Dashboard.text(activity, c.count));
            assertEquals(c.name, "Total Size:- " + Formatter.formatFileSize(activity, Dashboard.bytesOf(c)), Dashboard.text(activity, c.size));
            assertEquals(c.name, View.VISIBLE, Dashboard.visibility(activity, c.delete));
            total += Dashboard.bytesOf(c);
        }
        // The grand total is 5 × 4001 + 3 × 2001 = 26008 bytes, formatted the same way.
        assertEquals(Formatter.formatFileSize(activity, total), Dashboard.text(activity, R.id.tvTotalData));
        assertEquals("( " + files + " files found)", Dashboard.text(activity, R.id.files));
        assertEquals(View.VISIBLE, Dashboard.visibility(activity, R.id.btnAllDelete));
    }

    @Test
    public void emptyFoldersShowZeroAndNoDeleteButtons() {
        Dashboard.granted();
        dashboard.emptyTree();
        Activity activity = dashboard.openScanned();
        for (Dashboard.Category c : Dashboard.CATEGORIES) {
            // With empty folders every card reads zero and hides its delete control.
            assertEquals(c.name, "Total File:- 0", Dashboard.text(activity, c.count));
            assertEquals(c.name, View.GONE, Dashboard.visibility(activity, c.delete));
        }
        assertEquals("( 0 files found)", Dashboard.text(activity, R.id.files));
        assertEquals(View.GONE, Dashboard.visibility(activity, R.id.btnAllDelete));
    }

    @Test
    public void deleteOneCategoryRemovesItsFilesOnly() throws Exception {
        Dashboard.granted();
        int files = dashboard.putFiles();
        Activity activity = dashboard.openScanned();
        // Images is the card deleted; videos at index 1 serves as the untouched check.
        Dashboard.Category images = Dashboard.CATEGORIES[0];

        Dashboard.click(activity.findViewById(images.delete));
        // Passing null lets whatever confirm dialog is showing be answered.
        Dashboard.confirmIfAsked(null);
        waitFor(() -> Dashboard.text(activity, images.count).equals("Total File:- 0"));

        assertEquals(0, dashboard.filesLeft(images));
        // Videos keeps all three of its files.
        assertEquals(Dashboard.filesOf(Dashboard.CATEGORIES[1]), dashboard.filesLeft(Dashboard.CATEGORIES[1]));
        // The total falls by the images count, e.g. from 21 to 18.
        waitFor(() -> Dashboard.text(activity, R.id.files)
                .equals("( " + (files - Dashboard.filesOf(images)) + " files found)"));
        assertEquals(View.GONE, Dashboard.visibility(activity, images.delete));
    }

    @Test
    public void deleteAllRemovesEveryCategory() throws Exception {
        Dashboard.granted();
        dashboard.putFiles();
        Activity activity = dashboard.openScanned();

        Dashboard.click(activity.findViewById(R.id.btnAllDelete));
        Dashboard.confirmIfAsked(null);
        // The delete-all button hides once the delete is done.
        waitFor(() -> Dashboard.visibility(activity, R.id.btnAllDelete) == View.GONE);

        for (Dashboard.Category c : Dashboard.CATEGORIES) {
            assertEquals(c.name, 0, dashboard.filesLeft(c));
            // The pattern allows the zero with or without a space before it.
            assertTrue(c.name, Dashboard.text(activity, c.count).matches("Total File:- ?0"));
            assertEquals(c.name, View.GONE, Dashboard.visibility(activity, c.delete));
        }
    }

    @Test
    public void eachCategoryCardOpensItsScreen() throws Exception {
        Dashboard.granted();
        dashboard.putFiles();
        Activity activity = dashboard.openScanned();
        for (Dashboard.Category c : Dashboard.CATEGORIES) {
            // The card is the icon's parent view, and each click resets the interstitial timer so
            // the next card's tap is not ignored.
            Dashboard.click((View) activity.findViewById(c.icon).getParent());
            // Reading the next started intent takes it off the queue, so each loop sees only its
            // own card's launch.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertNotNull(c.name, started);
            assertEquals(c.name, c.screen.getName(), started.getComponent().getClassName());
            // The card must pass its package as isFrom, the same tree URI, and a path extra.
            assertEquals(c.name, dashboard.pkg, started.getStringExtra("isFrom"));
            assertEquals(c.name, Dashboard.TREE_URI, started.getStringExtra("uri"));
            assertTrue(c.name, started.hasExtra("path"));
        }
    }

    @Test
    public void backLeavesTheDashboard() {
        Dashboard.granted();
        dashboard.emptyTree();
        Activity activity = dashboard.openScanned();
        Dashboard.click(activity.findViewById(R.id.img_bck));
        // The back button finishes the dashboard.
        assertTrue(activity.isFinishing());
    }
}
