/*
 * Tests that start the app against a config server running on a free local port, then check which
 * screen the splash routes to and what it saves in the MyAdsPrefs preferences. launchAgainst
 * writes the given records to a temporary JSON file and starts the server on port 0. It points
 * AdManager.baseUrl at the server and clears SplashActivity's static retrofitCall before
 * launching. Its finally block restores the default URL, clears the call again and stops the
 * server, so each test gets its own server and the next test starts from the defaults.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.calbedor.directchatforwa.mydts.SplashActivity;

import config.AdManager;
import configserver.ConfigServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The splash asks the config server replacement (on a free port of this machine) and routes by its answer. */
@RunWith(RobolectricTestRunner.class)
public class ConfigServerTest {
    private static Activity launchAgainst(String records) throws Exception {
        File data = File.createTempFile("apps", ".json");
        Files.write(data.toPath(), records.getBytes(StandardCharsets.UTF_8));
        ConfigServer server = new ConfigServer(0, data.getPath()).start();
        // As in a new process: the app builds its client once, on the address it is given.
        String defaultUrl = AdManager.baseUrl;
        AdManager.baseUrl = server.baseUrl();
        // Clearing the cached call makes the splash build a new client on the address just set.
        // Without this, a client from an earlier launch would keep calling its old address.
        ReflectionHelpers.setStaticField(SplashActivity.class, "retrofitCall", null);
        try {
            return AppLauncher.launch(3000, 20000);
        } finally {
            AdManager.baseUrl = defaultUrl;
            // Cleared again afterwards so the client bound to this server, which stops on the next
            // line, is not reused by a later test.
            ReflectionHelpers.setStaticField(SplashActivity.class, "retrofitCall", null);
            server.stop();
        }
    }

    @Test
    public void theSplashStoresThePackagesRecordAndRoutesByIt() throws Exception {
        // The record is keyed by the app's own package name, so the splash finds it. With these
        // values it routes to StartActivity.
        Activity shown = launchAgainst("{\"com.calbedor.directchatforwa\": {\"appInfo\": {\"oneFlag\": \"0\", "
                + "\"refreshRate\": \"1\", \"adsStatus\": \"0\", \"privacyUrl\": \"http://127.0.0.1/p\"}, \"ads\": [{\"slot\": \"home\"}]}}");
        assertEquals("com.calbedor.directchatforwa.activity.StartActivity", shown.getClass().getName());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyAdsPrefs", 0);
        // Only refreshRate is checked, by substring, and the stored string is the failure message.
        // The ads list must match exactly in compact form, with the spaces of the input gone.
        assertTrue(prefs.getString("app_details", ""), prefs.getString("app_details", "").contains("\"refreshRate\":\"1\""));
        assertEquals("[{\"slot\":\"home\"}]", prefs.getString("ads_details", ""));
    }

    @Test
    public void aPackageTheServerDoesNotHoldGoesOnWithWhatIsStored() throws Exception {
        // The server holds only another package's record, so nothing is stored and the app routes
        // to MainActivity, as it does with an empty store.
        Activity shown = launchAgainst("{\"some.other.app\": {\"appInfo\": {\"refreshRate\": \"1\"}, \"ads\": []}}");
        assertEquals("com.calbedor.directchatforwa.activity.MainActivity", shown.getClass().getName());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("MyAdsPrefs", 0).getString("app_details", ""));
    }
}
