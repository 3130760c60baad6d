/*
 * Application object that publishes itself and shared ad state through static fields, and drives
 * the app-open ad from process and activity lifecycle events. onCreate sets instance, opens the
 * preferences where the app details JSON is kept, starts the ad SDK, and registers for process
 * start and activity callbacks. Settings come from getAppDetails, which parses the stored JSON
 * with Gson on every call. The numeric getters fall back to defaults when the details or a field
 * are missing, or a value fails to parse; before onCreate they return only defaults. Activity
 * callbacks keep AppOpenAdManager.currentActivity and isForeground current.
 */
package com.calbedor.directchatforwa;

import adsinit.InitializationStatus;
import adsinit.MobileAds;
import adsinit.OnInitCompleteListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calbedor.directchatforwa.model.ViewModeAppConst;
import com.calbedor.directchatforwa.mydts.SplashActivity;

import app.util.InterstitialManager;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class MyAppRepeater extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static SharedPreferences prefs;
    public static MyAppRepeater instance;
    /** The same application object, under the name the settings screen reads. */
    public static MyAppRepeater appMyRepeter;
    public static AppOpenAdManager adManager;
    /**
     * Read by AppOpenAdManager and onStart to choose between cold-start and warm-start ad
     * handling.
     */
    public static boolean isColdStart = true;
    /**
     * Cleared on activity pause and set on resume; a finished ad load shows the ad only while this
     * is true.
     */
    public static boolean isForeground = true;

    public static int getIntervalCount() {
        // Default used when instance, the details or the field are missing, or the text is not an
        // integer. For example, "5" gives 5, while "five" throws NumberFormatException, which is
        // caught and leaves 3.
        int result = 3;

        try {
            ViewModeAppConst app = instance.getAppDetails();

            if (app != null) {
                if (app.getIntervalCount() != null) {
                    if (!TextUtils.isEmpty(app.getIntervalCount())) {
                        result = Integer.valueOf(app.getIntervalCount());
                    }
                }
            }
        } catch (Exception ignored) {}

        return result;
    }

    public static boolean isOneFlagSet() {
        // Starts at 2 so that a missing or unparseable value reads as false; only a value parsing
        // to 1 gives true.
        int flag = 2;

        try {
            ViewModeAppConst app = instance.getAppDetails();

            if (app != null) {
                if (app.getOneFlag() != null) {
                    if (!TextUtils.isEmpty(app.getOneFlag())) {
                        flag = Integer.valueOf(app.getOneFlag());
                    }
                }
            }
        } catch (Exception ignored) {}

        return flag == 1;
    }

    public static int getAdFrequency() {
        // Same lookup as getIntervalCount, with 2 as the default.
        int frequency = 2;

        try {
            ViewModeAppConst app = instance.getAppDetails();

            if (app != null) {
                if (app.getAdFrequency() != null) {
                    if (!TextUtils.isEmpty(app.getAdFrequency())) {
                        frequency = Integer.valueOf(app.getAdFrequency());
                    }
                }
            }
        } catch (Exception ignored) {}

        return frequency;
    }

    /**
     * The ad mode picks a native ad (1) or a banner (any other value): the same setting as
     * getAdFrequency.
     */
    public static int getAdMode() {
        return getAdFrequency();
    }

    public static int getRefreshRate() {
        // Defaults to 0. Each getAppDetails call here parses the stored JSON again, up to three
        // times.
        int rate = 0;

        try {
            MyAppRepeater app = instance;
            if (app != null && app.getAppDetails() != null && app.getAppDetails().getRefreshRate() != null) {
                if (!TextUtils.isEmpty(app.getAppDetails().getRefreshRate())) {
                    rate = Integer.valueOf(app.getAppDetails().getRefreshRate());
                }
            }
        } catch (Exception ignored) {}

        return rate;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static references are set first, so the ad code and the static getters find the
        // application from here on.
        instance = this;
        appMyRepeter = this;
        // Mode 0 opens a private preferences file; getAppDetails and the two setters share it.
        prefs = getApplicationContext().getSharedPreferences("MyAdsPrefs", 0);

        OnInitCompleteListener listener = new OnInitCompleteListener() {
            @Override
            public void onInitComplete(InitializationStatus status) {}
        };

        // The ad SDK's initialization; the listener does nothing with its status.
        MobileAds.initialize(this, listener);

        // detectAll turns on every StrictMode check for the thread running onCreate; the VM policy
        // below does the same process-wide.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().detectAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().detectAll().build();
        StrictMode.setVmPolicy(vmPolicy);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // No app-open ad is shown at start while an interstitial is being shown. On a cold start,
        // showAdIfAvailable runs even without a fresh ad, so the first call there can start the
        // first load. A warm start shows only an ad that is already fresh and ads that are
        // allowed, then calls screenOpenWhenAsk.
        if (!InterstitialManager.adShown) {
            if (isColdStart) {
                AppOpenAdManager.showAdIfAvailable(new Callback() {
                    @Override
                    public void onComplete() {}
                });
            } else {
                try {
                    if (!instance.shouldSkipAds() && AppOpenAdManager.isAdAvailable()) {
                        AppOpenAdManager.showAdIfAvailable(new Callback() {
                            @Override
                            public void onComplete() {
                                try {
                                    SplashActivity.getWelcomeAct().screenOpenWhenAsk();
                                } catch (Exception ignored) {}
                            }
                        });
                    }
                } catch (Exception ignored) {}
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex is installed right after the base context is attached, before the application's
        // own code needs classes from secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Called once a show attempt ends, whether the ad was dismissed, failed, or was never shown.
     */
    public interface Callback {
        void onComplete();
    }

    public ViewModeAppConst getAppDetails() {
        // Unparseable JSON or unset preferences end in the catch and give null, which the callers
        // treat as no settings.
        try {
            Gson gson = new Gson();
            String jsonString = prefs.getString("app_details", "");

            ViewModeAppConst app = gson.fromJson(jsonString, ViewModeAppConst.class);
            return app;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Stores the app details from the config answer as JSON, where getAppDetails reads them back.
     * A null answer keeps what is stored.
     */
    public void setPrefDetailsApp(ViewModeAppConst appDetails) {
        if (appDetails == null) {
            return;
        }
        prefs.edit().putString("app_details", new Gson().toJson(appDetails)).apply();
    }

    /**
     * Stores the ads list (or block) of the config answer as JSON beside the app details. A null one keeps
     * what is stored.
     */
    public void setAdsDetails(JsonElement adsDetails) {
        if (adsDetails == null) {
            return;
        }
        prefs.edit().putString("ads_details", adsDetails.toString()).apply();
    }

    /**
     * Returns false only when the skip flag equals "1", ignoring case, and the ad unit id is
     * non-empty. For example, a flag of "1" with an empty id still returns true. Each check parses
     * the stored JSON again.
     */
    public boolean shouldSkipAds() {
        if (getAppDetails() == null) {
            return true;
        } else if (getAppDetails().getSkipFlag() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppDetails().getSkipFlag())) {
            return true;
        } else if (getAppDetails().getSkipFlag().equals("")) {
            return true;
        } else if (!getAppDetails().getSkipFlag().equalsIgnoreCase("1")) {
            return true;
        } else if (getAppDetails().getAdUnitId() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppDetails().getAdUnitId())) {
            return true;
        }

        return false;
    }

    public boolean isAdsDisabled() {
        if (getAppDetails() == null) {
            return true;
        } else if (getAppDetails().getSkipFlag() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppDetails().getSkipFlag())) {
            return true;
        } else {
            // Unlike shouldSkipAds, this ignores the ad unit id: a flag of "1" with no id gives
            // false here but true there.
            return !getAppDetails().getSkipFlag().equalsIgnoreCase("1");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppOpenAdManager.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's destruction clears the reference.
        if (AppOpenAdManager.currentActivity == activity) {
            AppOpenAdManager.currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isForeground = false;

        // The timer is paused and then cancelled, each step guarded on its own, so a failure with
        // the timer does not skip the dialog step below.
        try {
            if (InterstitialManager.getInstance().countDownTimer != null) {
                InterstitialManager.getInstance().countDownTimer.pause();
                InterstitialManager.getInstance().countDownTimer.cancel();
            }
        } catch (Exception ignored) {}

        // The loading dialog is dismissed only if one exists.
        try {
            if (InterstitialManager.getInstance().loadingDialog != null) {
                InterstitialManager.getInstance().dismissLoadingDialog();
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity becomes the one an app-open ad is shown on.
        isForeground = true;
        AppOpenAdManager.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        AppOpenAdManager.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}
}
