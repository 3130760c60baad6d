/*
 * Drives the home screen under Robolectric. Each test launches from the launcher through
 * ShellHost, lets the splash start the home activity, builds that activity, then taps tiles and
 * reads which activity each tap started. Storage permissions are granted or denied on the
 * application shadow, because tools such as the status saver check them before opening.
 * ShellHost.passThrottles resets the click and interstitial timers so that taps in quick
 * succession all count. Installed packages come from AppLauncher.install, and dialogs are read
 * back as ShadowDialog's latest dialog.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.AllVideosActivity;
import com.calbedor.directchatforwa.activity.DirectActivity;
import com.calbedor.directchatforwa.activity.EmptyActivity;
import com.calbedor.directchatforwa.activity.FancyTActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.RepeterActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.activity.ShakeActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.activity.TextEmojiActivity;
import com.calbedor.directchatforwa.activity.TextMagicActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import start.AppLauncher;
import app.util.InterstitialManager;

/** Home: every tile opens its screen; the storage permission gate; More tools. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The same array is granted, denied and handed to onRequestPermissionsResult, so its two
     * entries line up with the two result codes passed there.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Launches, waits for the splash's next start, then builds that activity; the generic open
     * infers MainActivity, so startup routing to any other screen fails here with a
     * ClassCastException.
     */
    private static MainActivity home() {
        return ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
    }

    /**
     * Grants on the application shadow, so both activities created afterwards and ones already
     * running see the permissions as held.
     */
    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
    }

    @Test
    public void theFirstTapOnATileWithAnInterstitialOpensItsScreen() {
        grantStorage();
        MainActivity home = home();
        ShellHost.passThrottles();
        // Runs after passThrottles because passThrottles calls getInstance and so leaves an
        // instance behind; clearing the shared instance here makes the tap start with none.
        InterstitialManager.instance = null;
        // Uses performClick directly, since ShellHost.click would run passThrottles again and
        // getInstance would restore the instance just cleared.
        home.findViewById(R.id.btnStatusSaver).performClick();
        // Runs whatever the click posted, such as an ad attempt or a delayed start, before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(StatusSaverHomeActivity.class.getName(), ShellHost.startedClass(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Each clickAndGetStarted passes the throttles, taps, idles and pops the next started
        // intent, so each assertion sees only the intent its own tap produced.
        grantStorage();
        MainActivity home = home();
        assertEquals(DirectActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnDirectChat)));
        assertEquals(StatusSaverHomeActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnStatusSaver)));
        assertEquals(AllVideosActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnVs)));
        assertEquals(ShakeActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnShakeOpen)));
        assertEquals(QuotesHomeActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnQuotes)));
        assertEquals(EmptyActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnEmpty)));
        assertEquals(SettingActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(home, R.id.btnMenu)));
        Intent toMore = ShellHost.clickAndGetStarted(home, R.id.btnMoreTool);
        assertEquals(MoreToolsActivity.class.getName(), ShellHost.startedClass(toMore));

        // Builds More tools from the very intent home sent, so any extras home put on it reach the
        // screen.
        MoreToolsActivity more = ShellHost.open(toMore);
        assertEquals(TextMagicActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(more, R.id.btnTextMagic)));
        assertEquals(TextEmojiActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(more, R.id.btnTextEmoji)));
        assertEquals(RepeterActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(more, R.id.btnTextRepeater)));
        assertEquals(FancyTActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(more, R.id.btnFT)));
        // Back on More tools finishes the screen instead of starting one, so the check is on
        // isFinishing.
        ShellHost.click(more.findViewById(R.id.btnBack));
        assertTrue(more.isFinishing());
    }

    @Test
    public void cleanerAsksWhichWhatsAppWhenBothAreInstalled() {
        grantStorage();
        MainActivity home = home();
        // With neither package installed the tap starts nothing and only shows a toast.
        ShellHost.click(home.findViewById(R.id.btnWPCleaner));
        assertEquals("App Not Installed...", ShadowToast.getTextOfLatestToast());

        // Each install adds to the shadow package manager, and a fresh home is launched after it
        // in case the screen reads the package set when it is created.
        AppLauncher.install(ShellHost.BUSINESS);
        home = home();
        Intent business = ShellHost.clickAndGetStarted(home, R.id.btnWPCleaner);
        assertEquals(SelectionBussinessActivity.class.getName(), ShellHost.startedClass(business));
        // The selection extra carries the package name of the app that was picked.
        assertEquals(ShellHost.BUSINESS, business.getStringExtra("selection"));

        AppLauncher.install(ShellHost.WHATSAPP);
        home = home();
        ShellHost.click(home.findViewById(R.id.btnWPCleaner));
        // With both packages installed the tap shows a chooser dialog instead of starting an
        // activity, so the started intent is read only after btnWa is tapped in it.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        ShellHost.click(chooser.findViewById(R.id.btnWa));
        Intent simple = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectionSimpleActivity.class.getName(), ShellHost.startedClass(simple));
        assertEquals(ShellHost.WHATSAPP, simple.getStringExtra("selection"));
    }

    @Test
    public void storagePermissionOpensThePendingToolOrLeadsToSettings() {
        // Storage is not granted here, so the tap on the status saver asks for permission instead
        // of opening it.
        MainActivity home = home();
        ShellHost.click(home.findViewById(R.id.btnStatusSaver));
        // Robolectric records the request instead of showing a prompt, so the test only checks
        // that a request was made.
        assertNotNull(shadowOf(home).getLastRequestedPermission());
        grantStorage();
        // Clears the throttles and interstitial interval the tap just set, so the start the result
        // handler makes is not held back by them.
        ShellHost.passThrottles();
        // Robolectric never answers a permission request itself, so the result is delivered by
        // hand with request code 753 and one grant for each entry of STORAGE.
        home.onRequestPermissionsResult(753, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(StatusSaverHomeActivity.class.getName(), ShellHost.startedClass(shadowOf(home).getNextStartedActivity()));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(STORAGE);
        // Sets the Storage flag in MySharedPref to false, so the denied path runs from that stored
        // value whatever the first half left behind.
        app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).edit().putBoolean("Storage", false).apply();
        home = home();
        ShellHost.click(home.findViewById(R.id.btnStatusSaver));
        // Two denials lead to a dialog titled Require Permission rather than a new request.
        home.onRequestPermissionsResult(753, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Require Permission !", ((TextView) ask.findViewById(R.id.textTitle)).getText().toString());
        ShellHost.click(ask.findViewById(R.id.yes));
        // Yes on that dialog starts the system's app-details settings action.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }
}
