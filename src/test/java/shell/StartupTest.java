/*
 * Tests how the splash routes a launch from the launcher. With no stored config it goes to home;
 * oneFlag leads a new user through the how-to pages and both start screens; refreshRate "1" goes
 * through StartActivity. With no network it shows a retry-or-exit dialog, and with ads on and no
 * fill a home tile still opens its screen. Each test stores config with ShellHost.storeConfig
 * before ShellHost.launch, then follows each started intent with awaitStart, open and
 * clickAndGetStarted.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DirectActivity;
import com.calbedor.directchatforwa.activity.HowToUseActivity0;
import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.Start1Activity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.mydts.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Startup from the launcher: routing by the stored config, no network, and the ad gate with ads on. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void newUserWithNoConfigServerLandsOnHome() {
        // No config is stored and the config server cannot be reached, so the splash has to move
        // on to home by itself.
        SplashActivity splash = ShellHost.launch();
        assertEquals(MainActivity.class.getName(), ShellHost.startedClass(ShellHost.awaitStart(splash)));
        // The splash finishes after starting home, so it is not left behind it in the back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void oneFlagShowsHowToUseThenStart1ThenStartThenHome() {
        ShellHost.storeConfig("{\"oneFlag\":\"1\",\"refreshRate\":\"2\"}");
        SplashActivity splash = ShellHost.launch();
        Intent toHowTo = ShellHost.awaitStart(splash);
        assertEquals(HowToUseActivity0.class.getName(), ShellHost.startedClass(toHowTo));
        // The default of false means this passes only when the splash set the extra to true.
        assertTrue(toHowTo.getBooleanExtra("fromSplash", false));

        HowToUseActivity0 page0 = ShellHost.open(toHowTo);
        HowToUseActivity1 page1 = ShellHost.open(ShellHost.clickAndGetStarted(page0, R.id.howtouse0next));
        Intent toStart1 = ShellHost.clickAndGetStarted(page1, R.id.howtouse1next);
        assertEquals(Start1Activity.class.getName(), ShellHost.startedClass(toStart1));
        assertTrue(page0.isFinishing() && page1.isFinishing());
        // Finishing the pages on the splash path stores showHowToUse as true in the howToUse
        // preferences.
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("howToUse", Context.MODE_PRIVATE).getBoolean("showHowToUse", false));

        Start1Activity start1 = ShellHost.open(toStart1);
        StartActivity start = ShellHost.open(ShellHost.clickAndGetStarted(start1, R.id.startStart));
        assertEquals(MainActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(start, R.id.btnStart)));
    }

    @Test
    public void refreshRateOneGoesThroughStartToHome() {
        ShellHost.storeConfig("{\"refreshRate\":\"1\"}");
        Intent toStart = ShellHost.awaitStart(ShellHost.launch());
        assertEquals(StartActivity.class.getName(), ShellHost.startedClass(toStart));
        StartActivity start = ShellHost.open(toStart);
        assertEquals(MainActivity.class.getName(), ShellHost.startedClass(ShellHost.clickAndGetStarted(start, R.id.btnStart)));
    }

    @Test
    public void offlineSplashAsksToRetryOrExit() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be restored later; setting null then makes the
        // device look offline.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = ShellHost.launch();
        // The dialog is already showing right after launch, without the looper being run further.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // The retry guard reads the wall clock, which idling the looper does not move, so 1.3
        // seconds of real time must pass before each retry tap counts.
        ShellHost.afterRealPause();
        ShellHost.click(dialog.findViewById(R.id.r_retry));
        // Still offline, a retry only shows a toast and the dialog stays up.
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        ShellHost.afterRealPause();
        ShellHost.click(dialog.findViewById(R.id.r_retry));
        // Once the network is back, retry closes the dialog and startup goes on to home.
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), ShellHost.startedClass(ShellHost.awaitStart(splash)));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity again = ShellHost.launch();
        // Offline again, yes on the dialog finishes the splash instead of retrying.
        ShellHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withAdsOnATileStillOpensItsScreenOnNoFill() {
        // Turns ads on with unit ids that get no fill in the test runtime, and with skip, interval
        // and frequency values of 1.
        ShellHost.storeConfig("{\"adsStatus\":\"1\",\"interstitialId\":\"interstitial\",\"appOpenId\":\"open\","
                + "\"adUnitId\":\"open\",\"skipFlag\":\"1\",\"intervalCount\":\"1\",\"adFrequency\":\"1\"}");
        MainActivity home = ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
        ShellHost.click(home.findViewById(R.id.btnDirectChat));
        // Idles six seconds of looper time, so any ad wait or fallback delay passes before the
        // started intent is read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(DirectActivity.class.getName(), ShellHost.startedClass(shadowOf(home).getNextStartedActivity()));
    }
}
