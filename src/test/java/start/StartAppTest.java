/*
 * Launches the app from its launcher with nothing stored and no config server, and expects
 * MainActivity. Each home tile is looked up by its id name at runtime through getIdentifier, then
 * found as a view.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void launcherWithNothingStoredAndNoConfigServerRoutesToTheHomeScreenWithItsTiles() throws Exception {
        Activity shown = AppLauncher.launch(3000, 20000);
        assertEquals("com.calbedor.directchatforwa.activity.MainActivity", shown.getClass().getName());
        for (String tile : new String[] {"btnDirectChat", "btnStatusSaver", "btnWPCleaner", "btnShakeOpen", "btnQuotes",
                "btnMoreTool", "btnVs", "btnEmpty", "btnMenu"}) {
            int id = shown.getResources().getIdentifier(tile, "id", shown.getPackageName());
            // The tile name is the failure message, so a missing tile is named in the report.
            assertNotNull(tile, shown.findViewById(id));
        }
    }
}
