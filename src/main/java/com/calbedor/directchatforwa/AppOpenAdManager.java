/*
 * Loads and shows an app-open ad, keeping its state in static fields shared with MyAppRepeater and
 * the splash screen. loadAd shows a still-fresh ad at once on a warm start. Otherwise it starts a
 * load whose callback stores the ad, stamps loadTime, and shows it if the app is warm and in the
 * foreground, unless the load was a preload after a dismissal. showAdIfAvailable checks the skip
 * flag, whether ads are disabled and whether an ad is already showing. It starts loading when no
 * fresh ad exists, and otherwise shows the ad on currentActivity and calls the callback when the
 * ad closes or fails.
 */
package com.calbedor.directchatforwa;

import adapi.AdError;
import adapi.AdRequest;
import adapi.FullScreenContentCallback;
import adapi.LoadAdError;

import android.app.Activity;

import appopen.AppOpenAd;

import com.calbedor.directchatforwa.mydts.SplashActivity;

import app.util.InterstitialManager;

import java.util.Date;

public class AppOpenAdManager {

    public static MyAppRepeater app;
    public static AppOpenAd.LoadCallback loadCallback;
    public static Activity currentActivity;
    public static AppOpenAd appOpenAd;
    public static int fetchAttempts;
    public static long loadTime;
    public static boolean isShowingAd;
    /**
     * When set, the next showAdIfAvailable call only clears this flag and calls the callback,
     * without showing an ad.
     */
    public static boolean skipNextShow;
    public static boolean firstLoad = true;
    /**
     * Set after a dismissal so that the following load only stores the ad instead of showing it.
     */
    private static boolean preloadOnly;

    public AppOpenAdManager(MyAppRepeater application) {
        app = application;
    }

    public static void loadAd() {
        if (app == null) {
            app = MyAppRepeater.instance;
        }

        if (isAdAvailable()) {
            // On a cold start, a fresh ad is not shown from here; the method still returns without
            // loading.
            if (!MyAppRepeater.isColdStart) {
                try {
                    SplashActivity.getWelcomeAct().hideSRunnalb();
                } catch (Exception ignored) {}

                skipNextShow = false;

                showAdIfAvailable(new MyAppRepeater.Callback() {
                    @Override
                    public void onComplete() {
                        try {
                            SplashActivity.getWelcomeAct().screenOpenWhenAsk();
                        } catch (Exception ignored) {}
                    }
                });
            }

            return;
        }

        // Read and cleared before the load starts, so one preload request affects only this one
        // load.
        final boolean showWhenLoaded = !preloadOnly;
        preloadOnly = false;

        loadCallback = new AppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = new Date().getTime();
                fetchAttempts = 0;

                if (showWhenLoaded && !MyAppRepeater.isColdStart && MyAppRepeater.isForeground) {
                    try {
                        SplashActivity.getWelcomeAct().hideSRunnalb();
                    } catch (Exception ignored) {}

                    skipNextShow = false;

                    showAdIfAvailable(new WelcomeScreenCallback(this));
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load only lifts the counter from 0 to 1 and does not retry by itself.
                if (fetchAttempts == 0) {
                    fetchAttempts++;
                }
            }
        };

        try {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            // The ad unit id comes from the stored app details. If they are missing, the exception
            // is caught and nothing loads, so no load callback ever runs.
            AppOpenAd.load(MyAppRepeater.instance, MyAppRepeater.instance.getAppDetails().getAdUnitId().toString(), request, loadCallback);
        } catch (Exception ignored) {}
    }

    // A loaded ad counts as usable for four hours
    public static boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }

    public static void showAdIfAvailable(final MyAppRepeater.Callback callback) {
        try {
            if (!skipNextShow) {
                if (!MyAppRepeater.instance.shouldSkipAds()) {
                    if (isShowingAd) {
                        // Returns without calling the callback while another ad is on screen.
                        return;
                    }

                    // On a cold start with no fresh ad, each call adds one to fetchAttempts and
                    // reloads at 3. For example, after a failed load leaves 1, the next call
                    // reaches 2, and the one after reaches 3, resets to 0 and calls loadAd.
                    if (!isAdAvailable()) {
                        if (firstLoad) {
                            InterstitialManager.getInstance();
                            firstLoad = false;
                            loadAd();
                        } else if (MyAppRepeater.isColdStart && ++fetchAttempts >= 3) {
                            fetchAttempts = 0;
                            loadAd();
                        }
                    } else {
                        // Set before show, so a second call made during the show returns early.
                        isShowingAd = true;

                        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal drops the used ad and loads the next one without
                                // showing it. A failed show keeps the ad.
                                appOpenAd = null;
                                isShowingAd = false;
                                callback.onComplete();
                                preloadOnly = true;
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                isShowingAd = false;
                                callback.onComplete();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;

                                try {
                                    SplashActivity.getWelcomeAct().hideSRunnalb();
                                } catch (Exception ignored) {}
                            }
                        });

                        appOpenAd.show(currentActivity);
                        fetchAttempts = 0;
                        // The callback is not called here; it runs later from the dismiss or
                        // failed-show handler.
                        return;
                    }
                }
            } else {
                skipNextShow = false;
            }

            // Reached when the show is skipped, ads are disabled, or no fresh ad exists; the
            // caller is released at once.
            callback.onComplete();
        } catch (Exception ignored) {}
    }
}
