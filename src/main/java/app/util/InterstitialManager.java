/*
 * Runs one interstitial ad for the app through static state shared with AdShowCallback. loadAd
 * requests an ad only when a network is up, no request is in flight, none is cached and the app
 * details give ad status "1" and a non-empty interstitial id. showInterstitial filters calls by a
 * 700 ms spacing, an app-open ad on screen, that same config and an interval counter, then hands
 * off to showAdWithLoader. That method calls e on a cached interstitialAd, or starts a load behind
 * a dimmed loading dialog and lets a LoadingTimer's onTick and onFinish choose between calling e
 * and notifying the AdCloseListener.
 */
package app.util;

import a4.k_2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calbedor.directchatforwa.AppOpenAdManager;
import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.model.ViewModeAppConst;

public class InterstitialManager {
    /**
     * getInstance creates it on first use, without locking.
     */
    public static InterstitialManager instance;
    /**
     * Set while a request is in flight so that repeated loadAd calls return early; the load
     * callbacks and the skip branches reset it.
     */
    public static boolean adLoading = false;
    public static boolean adShown = false;
    public static l4.a_2 interstitialAd = null;
    public Dialog loadingDialog;
    public LoadingTimer countDownTimer;
    public InterstitialManager.AdCloseListener listener;
    /**
     * A static int, so it starts at 0; it counts skipped calls between ads, as traced in
     * showInterstitial.
     */
    public static int lastAdCount;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    public void loadAd(Activity activity) {
        if (!isNetworkAvailable(activity)) return;
        if (adLoading) return;
        adLoading = true;
        try {
            ViewModeAppConst app = MyAppRepeater.instance.getAppDetails();

            // If an ad is already cached or the app details are missing, the flag is just reset
            // and no request is made.
            if (app != null && interstitialAd == null) {
                if (app.getInterstitialId() != null && !TextUtils.isEmpty(app.getInterstitialId())) {
                    if (app.getAdStatus() != null && !TextUtils.isEmpty(app.getAdStatus()) && app.getAdStatus().equalsIgnoreCase("1")) {
                        a4.e_2.a_2 builder = new a4.e_2.a_2();
                        a4.e_2 adRequest = new a4.e_2(builder);
                        // On completion b receives the result, which is cast, cached and given an
                        // AdShowCallback tied to this manager, while a clears the cache; both
                        // reset adLoading.
                        l4.a_2.b(activity, app.getInterstitialId(), adRequest,
                                new l4.b_2() {
                                    @Override
                                    public void b(Object loadedAd) {
                                        l4.a_2 ad = (l4.a_2) loadedAd;
                                        adLoading = false;
                                        interstitialAd = ad;
                                        ad.c(new AdShowCallback(InterstitialManager.this));
                                    }

                                    @Override
                                    public void a(k_2 loadAdError) {
                                        interstitialAd = null;
                                        adLoading = false;
                                    }
                                });

                    } else {
                        interstitialAd = null;
                        adLoading = false;
                    }
                } else {
                    interstitialAd = null;
                    adLoading = false;
                }
            } else {
                adLoading = false;
            }
        } catch (Exception ignored) {
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        try {
            ConnectivityManager connMgr
                    = (ConnectivityManager) activity
                    .getSystemService(Activity.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo
                    = connMgr.getActiveNetworkInfo();
            // isConnectedOrConnecting also accepts a network that is still connecting; any
            // exception here reports no network.
            return networkInfo != null && networkInfo
                    .isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts at zero, so the first showInterstitial call after creating the instance is not
     * dropped.
     */
    public long lastShownTime = 0;

    public long minInterval = 700; // Around 0.7 seconds

    public void showInterstitial(Activity activity, InterstitialManager.AdCloseListener listener) {
        long now = System.currentTimeMillis();
        // Uses the wall clock. With lastShownTime 10000, a call at 10500 gives 500 < 700 and
        // returns before the listener is stored, so that caller gets no callback; a call at 10800
        // goes on.
        if (now - lastShownTime < minInterval) {
            // Too frequent
            return;
        }
        lastShownTime = now;
        this.listener = listener;
        // While an app-open ad is on screen the call stops here, and the listener it just stored
        // is not called here.
        if (AppOpenAdManager.isShowingAd) {
            return;
        }
        boolean removeAds = false;
        MyAppRepeater instance1 = MyAppRepeater.instance;
        // Missing app details, an ad status other than "1" or an empty interstitial id skip the ad
        // and report it closed at once.
        if (instance1.getAppDetails() == null || instance1.getAppDetails().getAdStatus() == null ||
                TextUtils.isEmpty(instance1.getAppDetails().getAdStatus()) ||
                !instance1.getAppDetails().getAdStatus().equalsIgnoreCase("1") ||
                instance1.getAppDetails().getInterstitialId() == null || TextUtils.isEmpty(instance1.getAppDetails().getInterstitialId())) {
            removeAds = true;
        }
        if (removeAds) {
            listener.onAdClosed("");
            return;
        }
        // A count above 1 shows an ad only on every count-th call. With count 3 and lastAdCount 0,
        // three calls move it to 1, 2 and 3, and each is skipped with an immediate close; the
        // fourth finds 3 == 3, resets it to 1 and shows, and from then on every third call shows.
        if (MyAppRepeater.getIntervalCount() > 1) {
            if (MyAppRepeater.getIntervalCount() != lastAdCount) {
                lastAdCount += 1;
                if (this.listener != null) {
                    this.listener.onAdClosed("");
                    this.listener = null;
                }
                return;
            } else {
                lastAdCount = 1;
            }
        }
        showAdWithLoader(activity);
    }

    public final void showAdWithLoader(Activity activity) {
        // A cached ad is used at once, with no dialog or timer.
        if (interstitialAd != null) {
            interstitialAd.e(activity);
        } else {
            if (isNetworkAvailable(activity)) {
                try {
                    // Any earlier timer is stopped first so its callbacks do not keep running
                    // beside the new one.
                    if (countDownTimer != null) {
                        countDownTimer.pause();
                        countDownTimer.cancel();
                    }
                } catch (Exception ignored) {
                }
                if (interstitialAd == null) loadAd(activity);
                // A previous loading dialog that is still showing is closed before the field is
                // replaced.
                dismissLoadingDialog();
                loadingDialog = new Dialog(activity);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.dialog_loading);
                loadingDialog.setCancelable(false);
                // Force full screen width
                Window window = loadingDialog.getWindow();
                // The match-parent width and the 0.82 dim amount are applied after setContentView,
                // and the attributes are written back with setAttributes.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // Dim background
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.82f);
                window.setAttributes(params);

                try {
                    // The dialog is not shown for a finishing activity, and errors from show are
                    // swallowed.
                    if (!activity.isFinishing()) {
                        loadingDialog.show();
                    }
                } catch (Exception ignored) {
                }

                // Built with 5000 and 1000; its callbacks read activity, the cached ad and the
                // listener field as they stand when each runs.
                countDownTimer = new LoadingTimer(5000, 1000, true) {

                    @Override
                    public void onTick(long l) {
                        // Each tick refreshes lastShownTime, so a showInterstitial call made
                        // within 700 ms of a tick is dropped while the dialog is up.
                        lastShownTime = System.currentTimeMillis();
                        if (AppOpenAdManager.isShowingAd) {
                            return;
                        }
                        // Ad loading completed
                        if (interstitialAd != null) {
                            // Once the load has filled interstitialAd, the wait ends early: the
                            // timer stops, the dialog closes, adShown is set and e is called.
                            try {
                                if (countDownTimer != null) {
                                    countDownTimer.pause();
                                    countDownTimer.cancel();
                                }
                            } catch (Exception ignored) {
                            }
                            dismissLoadingDialog();
                            adShown = true;
                            interstitialAd.e(activity);
                        }
                    }

                    @Override
                    public void onFinish() {
                        lastShownTime = System.currentTimeMillis();
                        dismissLoadingDialog();
                        if (AppOpenAdManager.isShowingAd) {
                            return;
                        }
                        if (interstitialAd != null) {
                            adShown = true;
                            interstitialAd.e(activity);
                        } else {
                            // No ad arrived, so lastAdCount is set to the interval count: the next
                            // showInterstitial then takes the equal branch and tries again, and
                            // the caller is told the ad closed.
                            lastAdCount = MyAppRepeater.getIntervalCount();
                            if (listener != null) {
                                listener.onAdClosed("");
                                listener = null;
                            }
                        }

                    }
                }.create();
            } else {
                // Without a network the caller is told at once, and the counter is primed as in
                // onFinish.
                listener.onAdClosed("");
                lastAdCount = MyAppRepeater.getIntervalCount();
            }
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Does nothing when no dialog exists or it is already closed.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public interface AdCloseListener {
        /**
         * Every call in this code passes an empty string; the call marks the end of the ad flow,
         * whether or not an ad appeared.
         */
        void onAdClosed(String action);
    }
}
