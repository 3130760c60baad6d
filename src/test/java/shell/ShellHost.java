package shell;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.model.ViewModeAppConst;
import com.calbedor.directchatforwa.mydts.SplashActivity;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;
import app.util.InterstitialManager;

/** What the shell tests need from the host: a launcher start, stored config, installed apps, taps. */
final class ShellHost {
    static final String WHATSAPP = "com.whatsapp";
    static final String BUSINESS = "com.whatsapp.w4b";

    private ShellHost() {
    }

    /** Leaves app details as an earlier config answer would have (the config server is not reachable). */
    static void storeConfig(String json) {
        MyAppRepeater.instance.setPrefDetailsApp(new Gson().fromJson(json, ViewModeAppConst.class));
    }

    /** Starts the launcher activity as Android would, from the MAIN/LAUNCHER intent. */
    static SplashActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        forgetStartedScreens();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(context, SplashActivity.class));
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Drops the starts earlier screens made (and the permission requests), so the next one read is new. */
    static void forgetStartedScreens() {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null);
    }

    /** Runs the main looper (and waits for network answers) until the activity starts another one. */
    static Intent awaitStart(Activity activity) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                return shadowOf(activity).getNextStartedActivity();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String startedClass(Intent intent) {
        assertNotNull("no screen was started", intent);
        return intent.getComponent().getClassName();
    }

    /** A tap as a user makes it: after the app's click throttles, then the looper runs what it posted. */
    static void click(View view) {
        passThrottles();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The splash's retry guard reads the wall clock: let 1.2 s really pass. */
    static void afterRealPause() {
        try {
            Thread.sleep(1300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Moves the clock on past the app's click throttles and the interstitial's interval. */
    static void passThrottles() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppUtils.lastActionTime = 0;
        InterstitialManager.getInstance().lastShownTime = 0;
    }

    static Intent clickAndGetStarted(Activity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text a share sends: the chooser's inner intent, or the intent itself. */
    static Intent shared(Intent started) {
        if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) {
            return started.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return started;
    }
}
