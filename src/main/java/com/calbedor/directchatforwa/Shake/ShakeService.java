/*
 * Runs a background service that watches the accelerometer and, when a shake is detected, launches
 * one of two packages chosen by a stored preference. onCreate registers the service as the sensor
 * listener and posts its notification through startNotification. onSensorChanged turns each
 * reading into a smoothed shake level. Once that level passes a threshold, it checks which package
 * is installed and starts that package's launch activity. The static running flag is shared by
 * startNotification, onStartCommand and onDestroy, so the notification is built once per run, and
 * a null start intent stops the service.
 */
package com.calbedor.directchatforwa.Shake;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.calbedor.directchatforwa.R;

public class ShakeService extends Service implements SensorEventListener {

    /**
     * The same channel id is passed to both builders; only the API 26+ branch creates a channel
     * with it before building.
     */
    public String channelId = "GbTool";
    public SensorManager sensorManager;
    /**
     * previousMagnitude and currentMagnitude hold the last two accelerometer magnitudes in m/s²;
     * shakeLevel is a decaying sum of the changes between them.
     */
    public float shakeLevel, currentMagnitude, previousMagnitude;
    /**
     * Static, so it outlives a single service instance in the process; set by the first
     * startNotification and cleared in onDestroy or when onStartCommand gets a null intent.
     */
    public static boolean running = false;

    public void startNotification() {
        // Returns early once running, so the calls from onCreate and onStartCommand don't rebuild
        // or repost the notification.
        if (running) return;
        running = true;

        // API 26+ needs a channel and makes the service foreground with id 2; older versions post
        // an ordinary notification with id 1 and never call startForeground.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent notificationIntent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            // IMPORTANCE_NONE keeps this channel's notifications from being shown or heard, while
            // still giving startForeground the notification it requires.
            NotificationChannel chan = new NotificationChannel(channelId, "My Background Service", NotificationManager.IMPORTANCE_NONE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setSmallIcon(R.mipmap.logo_round);
            notificationBuilder.setContentTitle("Shake To Open Wtapp");
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            startForeground(2, notification);
        } else {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setAutoCancel(false);
            // DEFAULT_ALL includes DEFAULT_LIGHTS, for which the builder also sets FLAG_SHOW_LIGHTS.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setWhen(System.currentTimeMillis());
            notificationBuilder.setSmallIcon(R.mipmap.logo_512);
            notificationBuilder.setContentTitle("Shake To Open Wtapp");
            Notification mN = notificationBuilder.build();
            // On this path the service stays a plain started service, not a foreground one.
            notificationManager.notify(1, mN);
        }
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Accuracy changes are ignored; only the values delivered to onSensorChanged are used.
     */
    public void onAccuracyChanged(Sensor sensor, int i) {}

    public void onCreate() {
        super.onCreate();
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The Handler is created here on the main thread, so events arrive on the main looper and
        // onSensorChanged can show a Toast directly.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI, new Handler());
        startNotification();
    }

    public void onDestroy() {
        super.onDestroy();
        running = false;
        // running is cleared before unregistering, so a later instance can post its notification
        // again.
        this.sensorManager.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        float axisX = sensorEvent.values[0];
        float axisY = sensorEvent.values[1];
        float axisZ = sensorEvent.values[2];
        this.previousMagnitude = this.currentMagnitude;
        // Euclidean length of the three axes; with the device at rest it stays near gravity, about
        // 9.8.
        this.currentMagnitude = (float) Math.sqrt((double) ((axisX * axisX) + (axisY * axisY) + (axisZ * axisZ)));
        // Each step keeps 90% of the previous level and adds the change in magnitude, so steady
        // readings decay toward zero. Example: a level of 2.0 and a jump from 9.8 to 24.0 give 1.8
        // + 14.2 = 16.0, which is above 12 and triggers; a jump from 9.8 to 19.0 gives 1.8 + 9.2 =
        // 11.0 and does not.
        this.shakeLevel = (this.shakeLevel * 0.9f) + (this.currentMagnitude - this.previousMagnitude);
        // The level is left unchanged after a trigger and only decays on later readings.
        if (this.shakeLevel > 12.0f) {


            boolean install = false;
            SharedPreferences pref=getSharedPreferences("Selected", Context.MODE_PRIVATE);
            // Read on every trigger, so a changed preference takes effect on the next shake.
            boolean bus=pref.getBoolean("app1",true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

            PackageManager packageManager = getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the assignment means it is installed; the second package is tried only if the first
            // is missing.
            try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                install = true;
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                    install = true;
                } catch (PackageManager.NameNotFoundException e2) {
                    install = false;
                }
            }
            if (!install) {
                PackageManager packageManager2 = getPackageManager();
                try {
                    packageManager2.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                    install = true;
                } catch (PackageManager.NameNotFoundException e3) {
                    try {
                        packageManager2.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        install = true;
                    } catch (PackageManager.NameNotFoundException e5) {
                        install = false;
                    }
                }
                // With neither package found, a long toast is shown and no launch is attempted.
                if (!install) {
                    Toast toast2 = Toast.makeText(this, "app have not been installed.", Toast.LENGTH_LONG);
                    toast2.show();
                    return;
                }
            }
            Intent startIntent;
            // When nothing has been saved, "app1" defaults to true and the first package is
            // tried first.
            if (bus) {
                startIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            } else {
                startIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
            }
            // getLaunchIntentForPackage returns null when the preferred package has no launch
            // activity or is not installed, so the other package is tried instead.
            if (startIntent == null) {
                startIntent = getPackageManager().getLaunchIntentForPackage(bus ? "com.whatsapp.w4b" : "com.whatsapp");
            }

            // Launch failures are printed and swallowed, so the sensor callback keeps running.
            try {
                startActivity(startIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returning 1 (START_STICKY) lets the system restart the service with a null intent; that case
     * stops the service and clears running instead of reposting.
     */
    public int onStartCommand(Intent intent, int i, int i2) {
        if (intent != null) {
            startNotification();
        } else {
            stopForeground(true);
            stopSelf();
            running = false;
        }
        return 1;
    }

}
