/*
 * Checks the settings screen, the two start screens with the exit screen, and the blank-message
 * screen, each reached by launching through ShellHost. Config is stored before launch with
 * ShellHost.storeConfig, and its refreshRate decides the first screen: "2" leads to
 * Start1Activity, "1" to StartActivity, and config without it to home. Share taps are unwrapped
 * with ShellHost.shared, since the share may arrive inside a chooser. Rate and privacy taps are
 * checked by the data URI of the intent they start.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.EmptyActivity;
import com.calbedor.directchatforwa.activity.ExitActivity;
import com.calbedor.directchatforwa.activity.HowToUseActivity0;
import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.activity.Start1Activity;
import com.calbedor.directchatforwa.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import start.AppLauncher;

/** Settings, the start screens with the exit screen, and the blank message. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Stored as the config's privacyUrl and expected back as the data of each privacy tap.
     */
    private static final String PRIVACY = "https://example.com/privacy";
    /**
     * The store listing URL, expected both as the rate intent's data and inside the shared text.
     */
    private static final String PLAY = "https://play.google.com/store/apps/details?id=com.calbedor.directchatforwa";

    @Test
    public void settingsShareRatePrivacyAndHowToUse() {
        // Only privacyUrl is set, so startup still lands on home and the cast to MainActivity
        // holds.
        ShellHost.storeConfig("{\"privacyUrl\":\"" + PRIVACY + "\"}");
        MainActivity home = ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
        SettingActivity settings = ShellHost.open(ShellHost.clickAndGetStarted(home, R.id.btnMenu));

        Intent share = ShellHost.shared(ShellHost.clickAndGetStarted(settings, R.id.settingShare));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY));
        assertEquals(PLAY, ShellHost.clickAndGetStarted(settings, R.id.settingRate).getDataString());
        assertEquals(PRIVACY, ShellHost.clickAndGetStarted(settings, R.id.settingPrivacy).getDataString());

        Intent toHowTo = ShellHost.clickAndGetStarted(settings, R.id.settingHowToUse);
        // The default of true means this passes only when the extra is present and explicitly
        // false.
        assertFalse(toHowTo.getBooleanExtra("fromSplash", true));
        HowToUseActivity0 page0 = ShellHost.open(toHowTo);
        HowToUseActivity1 page1 = ShellHost.open(ShellHost.clickAndGetStarted(page0, R.id.howtouse0next));
        ShellHost.click(page1.findViewById(R.id.howtouse1next));
        // Coming from settings, next on the last page closes both how-to pages and settings stays
        // open underneath, unlike the splash path, where it goes on to Start1Activity.
        assertTrue(page0.isFinishing() && page1.isFinishing());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void startScreensOpenPrivacyRateShareAndBackOpensExit() {
        // refreshRate "2" makes the splash start Start1Activity, which the open here is cast to.
        ShellHost.storeConfig("{\"refreshRate\":\"2\",\"privacyUrl\":\"" + PRIVACY + "\"}");
        Start1Activity start1 = ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
        // Back on Start1 starts the exit screen instead of simply leaving.
        start1.onBackPressed();
        assertEquals(ExitActivity.class.getName(), ShellHost.startedClass(shadowOf(start1).getNextStartedActivity()));

        StartActivity start = ShellHost.open(ShellHost.clickAndGetStarted(start1, R.id.startStart));
        assertEquals(PRIVACY, ShellHost.clickAndGetStarted(start, R.id.btnPp).getDataString());
        assertEquals(PLAY, ShellHost.clickAndGetStarted(start, R.id.btnRate).getDataString());
        Intent share = ShellHost.shared(ShellHost.clickAndGetStarted(start, R.id.btnShareApp));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY));
        // StartActivity reached from Start1 just finishes on back, whereas StartActivity reached
        // straight from the splash opens the exit screen.
        start.onBackPressed();
        assertTrue(start.isFinishing());

        // refreshRate "1" skips Start1 and goes straight to StartActivity.
        ShellHost.storeConfig("{\"refreshRate\":\"1\"}");
        StartActivity startOnly = ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
        startOnly.onBackPressed();
        ExitActivity exit = ShellHost.open(shadowOf(startOnly).getNextStartedActivity());
        ShellHost.click(exit.findViewById(R.id.exitNo));
        assertTrue(exit.isFinishing());
        // A second exit screen is built from a fresh intent, because the first one finished after
        // exitNo.
        exit = ShellHost.open(new Intent(startOnly, ExitActivity.class));
        ShellHost.click(exit.findViewById(R.id.exitYes));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void blankMessageGoesToTheInstalledWhatsApp() {
        MainActivity home = ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
        EmptyActivity blank = ShellHost.open(ShellHost.clickAndGetStarted(home, R.id.btnEmpty));
        ShellHost.click(blank.findViewById(R.id.b_send));
        assertEquals("App Not Installed...", ShadowToast.getTextOfLatestToast());

        // The same screen is tapped again after the install, so the send button checks the
        // installed packages on each tap.
        AppLauncher.install(ShellHost.WHATSAPP);
        Intent send = ShellHost.clickAndGetStarted(blank, R.id.b_send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ShellHost.WHATSAPP, send.getPackage());
        assertEquals("\u200F\u200F", send.getStringExtra(Intent.EXTRA_TEXT));

        // With both packages installed the tap shows a picker dialog; btnWaB sends to the business
        // package and closes the picker.
        AppLauncher.install(ShellHost.BUSINESS);
        ShellHost.click(blank.findViewById(R.id.b_send));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ShellHost.click(picker.findViewById(R.id.btnWaB));
        assertEquals(ShellHost.BUSINESS, shadowOf(blank).getNextStartedActivity().getPackage());
        assertFalse(picker.isShowing());
    }
}
