/*
 * Tests the shake-to-open service: the switch on the shake screen starts and stops ShakeService,
 * and a shake the service detects opens an installed app. runAndShake registers a shadow
 * accelerometer, builds the service through create and startCommand, clears earlier starts, then
 * feeds two readings. AppLauncher.install gives each package a launcher activity, so the package
 * of the opened intent shows which app the service chose.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.Shake.ShakeService;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.ShakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSettings;
import start.AppLauncher;

/** Shake to open: the switch starts and stops the service; a shake opens WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * Sends one reading, with acceleration only on x, to every listener on the shadow sensor
     * manager; the timestamp from nanoTime gives consecutive events increasing times.
     */
    private static void shake(ShadowSensorManager sensors, Sensor accelerometer, float x) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {x, 0f, 0f}).setTimestamp(System.nanoTime()).build();
        sensors.sendSensorEventToListeners(event);
    }

    /** Runs the service from the given start on a phone with an accelerometer, then shakes it once. */
    private static ShakeService runAndShake(Application app, Intent start) {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is added before the service is built, so it already exists whenever
        // the service looks one up.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // Calls startCommand with flags 0 and start id 1, as the system would for a first start.
        ShakeService service = Robolectric.buildService(ShakeService.class, start).create().startCommand(0, 1).get();
        // Drops earlier starts so the only started activity read afterwards is the one the shake
        // made.
        ShellHost.forgetStartedScreens();
        shake(sensors, accelerometer, 0f);
        // The second reading is 30 above the first on x, a jump the test relies on counting as one
        // shake.
        shake(sensors, accelerometer, 30f);
        return service;
    }

    @Test
    public void theSwitchRunsTheServiceAndAShakeOpensWhatsApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher.install(ShellHost.WHATSAPP);
        // Reports overlay drawing as allowed, so any overlay check the switch makes passes.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity home = ShellHost.open(ShellHost.awaitStart(ShellHost.launch()));
        ShakeActivity shakeScreen = ShellHost.open(ShellHost.clickAndGetStarted(home, R.id.btnShakeOpen));

        ShellHost.click(shakeScreen.findViewById(R.id.s_shake));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the switch started no service", started);
        assertEquals(ShakeService.class.getName(), started.getComponent().getClassName());

        // Runs the very intent the switch sent, so the service gets whatever extras the switch put
        // on it.
        ShakeService service = runAndShake(app, started);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("a shake opened nothing", opened);
        assertEquals(ShellHost.WHATSAPP, opened.getComponent().getPackageName());

        // A second tap on the switch turns it off and records a stop of the service.
        ShellHost.click(shakeScreen.findViewById(R.id.s_shake));
        assertEquals(ShakeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The service was built by hand, so it is destroyed by hand; the recorded stop does not
        // destroy it.
        service.onDestroy();
    }

    @Test
    public void withOnlyTheBusinessAppAShakeOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppLauncher.install(ShellHost.BUSINESS);
        // Starts the service from a plain intent without going through the switch, with only the
        // business package installed.
        ShakeService service = runAndShake(app, new Intent(app, ShakeService.class));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("a shake opened nothing", opened);
        assertEquals(ShellHost.BUSINESS, opened.getComponent().getPackageName());
        service.onDestroy();
    }
}
