/*
 * Runs the launch screen: with a connection it requests this package's app and ad settings from a
 * backend and starts a countdown, and without one it shows a dialog offering exit or retry. Any
 * network outcome goes to fillingCoutnerForApi, which routes on at once through screenOpenWhenAsk
 * unless the ad status is "1"; in that case it starts ad preloading, and within this class the
 * countdown's onFinish does the routing. screenOpenWhenAsk chooses the next screen from
 * MyAppRepeater's flag, its refresh rate and a how-to preference. A static LoadingTimer is shared
 * across instances; each path that starts, ends or leaves the flow pauses and cancels it first.
 * MyAppRepeater.isColdStart is false while the splash works and true once it hands off or is
 * destroyed.
 */
package com.calbedor.directchatforwa.mydts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.NativeAdHelper;

import com.calbedor.directchatforwa.AppOpenAdManager;
import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.HowToUseActivity0;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.Start1Activity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.interfaces.CommonInterviewPkg;
import com.calbedor.directchatforwa.model.ViewModeAppConst;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import config.AdManager;

import data.PkgResponse;

import retrofit2.converter.gson.GsonConverterFactory;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Objects;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.InterstitialManager;
import app.util.LoadingTimer;

public class SplashActivity extends AppCompatActivity {
    /**
     * Process-wide guard so responseAndLoadAd preloads interstitial and native ads only for the
     * first splash instance that reaches it.
     */
    private static boolean isCheckOentimew = false;
    /**
     * Shared builder; callAndFillRetrofit adds a logging interceptor to it before the cached
     * Retrofit is built.
     */
    public static OkHttpClient.Builder httpListen = new OkHttpClient.Builder();
    /**
     * Minimum gap in milliseconds between accepted retry taps on the no-connection dialog.
     */
    private static final long CLICK_TIME_INTERVAL = 1200;
    public ProgressBar progressbarSplashLoader;
    public MyAppRepeater myAppRepeater = MyAppRepeater.instance;
    public Dialog dialogZero;
    /**
     * Time of the last accepted retry tap, starting at construction, so a retry within 1200 ms of
     * the activity being created is ignored too.
     */
    private long scuurentTieMiel = System.currentTimeMillis();
    /**
     * Static so it outlives a single instance; every replacement or teardown pauses and cancels
     * the old timer before dropping it.
     */
    private static LoadingTimer countDownTimerWithPause;
    /**
     * Current splash exposed by getWelcomeAct; onDestroy clears it only if it still points at the
     * destroyed instance.
     */
    private static SplashActivity splashInstance;
    private static Retrofit retrofitCall = null;

    /**
     * Lenient Gson shared with the Retrofit converter below.
     */
    public static Gson gsonOften;

    // Gson with default settings and lenient parsing
    static {
        gsonOften = new GsonBuilder().setLenient().create();
    }

    private static Retrofit callAndFillRetrofit() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        SplashActivity.httpListen.addInterceptor(loggingInterceptor);
        // Built once per process and reused afterwards. The client comes from httpListen as it
        // stands on that first call. Answers are delivered on the main thread.
        if (retrofitCall == null) {
            retrofitCall = new Retrofit.Builder().baseUrl(AdManager.baseUrl).addConverterFactory(GsonConverterFactory.create(SplashActivity.gsonOften)).client(httpListen.build()).callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofitCall;
    }

    private void fillingCoutnerForApi() {
        MyAppRepeater myAppRepeater = this.myAppRepeater;
        Objects.requireNonNull(myAppRepeater);
        // A new AppOpenAdManager is created on every call, even when ads turn out to be off.
        MyAppRepeater.adManager = new AppOpenAdManager(myAppRepeater);
        try {
            ViewModeAppConst appDetails = MyAppRepeater.instance.getAppDetails();
            // Ads count as on only when the status string equals "1", case ignored; null, empty or
            // any other value sends the user straight on.
            if (appDetails != null && appDetails.getAdsStatus() != null && !TextUtils.isEmpty(appDetails.getAdsStatus()) && appDetails.getAdsStatus().equalsIgnoreCase("1")) {
                if (appDetails.getAppOpenId() != null && !TextUtils.isEmpty(appDetails.getAppOpenId()) && MyAppRepeater.adManager != null) {
                    AppOpenAdManager.loadAd();
                }
                // Seeds the interstitial counter from the configured interval so ad pacing starts
                // from the fetched settings.
                InterstitialManager.lastAdCount = MyAppRepeater.getIntervalCount();
                responseAndLoadAd();
            } else {
                screenOpenWhenAsk();
            }
        } catch (Exception e) {
            screenOpenWhenAsk();
        }

    }

    private void callingPkgApi() {
        try {
            InterstitialManager.getInstance();
                // Asks the backend for data keyed by this app's package name; responses arrive on
                // the main thread, so the callbacks may touch views and start activities.
                callAndFillRetrofit().create(CommonInterviewPkg.class).getAllWithMyPkg(getPackageName()).enqueue(new Callback<PkgResponse>() {
                    @Override
                    public void onResponse(Call<PkgResponse> call, Response<PkgResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // App info is stored before fillingCoutnerForApi reads it through
                            // getAppDetails, so this order matters; ad details are stored only
                            // after that call returns.
                            MyAppRepeater.instance.setPrefDetailsApp(response.body().getAppInfo());
                            fillingCoutnerForApi();
                            MyAppRepeater.instance.setAdsDetails(response.body().getAds());
                        } else {
                            // An unsuccessful status or empty body still continues with whatever
                            // settings MyAppRepeater already holds.
                            fillingCoutnerForApi();
                        }
                    }

                    @Override
                    public void onFailure(Call<PkgResponse> call, Throwable t) {
                        fillingCoutnerForApi();
                    }
                });

        } catch (Exception e) {
        }
    }

    private void dialogCommon() {
        dialogZero = new Dialog(this);
        dialogZero.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogZero.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogZero.setContentView(R.layout.net_connection);
        dialogZero.setCancelable(false);
        Window window = dialogZero.getWindow();
        // Full width and content height (-1 and -2), centered (gravity 17), over a heavily dimmed
        // background.
        window.setLayout(-1, -2);
        dialogZero.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wmlp2 = window.getAttributes();
        wmlp2.gravity = 17;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(wmlp2);
        RelativeLayout yesexit = (RelativeLayout) dialogZero.findViewById(R.id.yes);
        RelativeLayout rRetry = (RelativeLayout) dialogZero.findViewById(R.id.r_retry);
        try {
            // Hides the progress bar (4 is INVISIBLE) and stops the countdown so its onFinish
            // cannot route away while the dialog is up.
            progressbarSplashLoader.setVisibility(4);
            if (countDownTimerWithPause != null) {
                countDownTimerWithPause.pause();
                countDownTimerWithPause.cancel();
            }
        } catch (Exception e) {
        }
        yesexit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogZero.dismiss();
                // Exit closes this activity and every activity below it in the task.
                finishAffinity();
            }
        });
        rRetry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // Debounce: with the last accepted tap at t=0, a tap at 800 ms is dropped (800 <
                // 1200) and a tap at 1500 ms goes through and becomes the new reference.
                if (currentTime - scuurentTieMiel < CLICK_TIME_INTERVAL) {
                    return;
                }
                scuurentTieMiel = currentTime;
                try {
                    if (countDownTimerWithPause != null) {
                        countDownTimerWithPause.pause();
                        countDownTimerWithPause.cancel();
                    }
                } catch (Exception e) {
                }
                // With a connection the retry restarts the normal flow: dismiss the dialog,
                // refetch settings and start a fresh countdown; otherwise only a toast is shown
                // and the dialog stays.
                if (isNetworkAvailable()) {
                    MyAppRepeater.isColdStart = false;
                    stopZeroLoader();
                    callingPkgApi();
                    handlerStaring();
                    return;
                }
                Toast.makeText(SplashActivity.this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
        try {
            // Showing a dialog on a finishing activity can throw, hence both the check and the
            // catch.
            if (!isFinishing()) {
                dialogZero.show();
            }
        } catch (Exception e) {
        }
    }

    public static SplashActivity getWelcomeAct() {
        return splashInstance;
    }

    private boolean isNetworkAvailable() {
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Connecting counts as available, so a network still coming up lets the flow proceed.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void openhowto() {
        SplashActivity splashActivity = SplashActivity.this;
        // The flag tells the how-to screen it was reached from the splash; the splash then
        // finishes itself.
        startActivity(new Intent(splashActivity, HowToUseActivity0.class).putExtra("fromSplash", true));
        finish();

    }

    private void responseAndLoadAd() {
        if (!isCheckOentimew) {
            isCheckOentimew = true;
            NativeAdHelper.firstLoad = false;
            InterstitialManager.getInstance().loadAd(this);
            NativeAdHelper.preloadAd(this);
        }
    }

    private void stopZeroLoader() {
        try {
            if (dialogZero != null && dialogZero.isShowing()) {
                dialogZero.dismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Restarts the countdown: shows the progress bar (0 is VISIBLE) and cancels any earlier timer
     * first so two timers never race to navigate.
     */
    public void handlerStaring() {
        MyAppRepeater.isColdStart = false;
        progressbarSplashLoader.setVisibility(0);
        try {
            if (countDownTimerWithPause != null) {
                countDownTimerWithPause.pause();
                countDownTimerWithPause.cancel();
            }
        } catch (Exception e) {
        }

        LoadingTimer loadingTimer = new LoadingTimer(6000,1000, true) {
            public void onTick(long millisUntilFinished) {
            }

            // At the end of the countdown a live connection means route onward; a lost one
            // replaces any open dialog with a fresh no-connection dialog.
            public void onFinish() {
                if (isNetworkAvailable()) {
                    screenOpenWhenAsk();
                    return;
                }
                try {
                    if (dialogZero != null && dialogZero.isShowing()) {
                        dialogZero.dismiss();
                    }
                } catch (Exception e) {
                }
                dialogCommon();
            }

        };

        countDownTimerWithPause = loadingTimer;
        loadingTimer.create();
    }

    /**
     * Ends the splash's waiting state without navigating: marks a cold start, stops the countdown
     * and hides the loader and dialog.
     */
    public void hideSRunnalb() {
        MyAppRepeater.isColdStart = true;
        try {
            if (countDownTimerWithPause != null) {
                countDownTimerWithPause.pause();
                countDownTimerWithPause.cancel();
            }
        } catch (Exception e) {
        }
        progressbarSplashLoader.setVisibility(4);
        stopZeroLoader();
    }

    @Override
    public void onBackPressed() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {


        MyAppRepeater.isColdStart = false;
        AppOpenAdManager.firstLoad = false;
        NativeAdHelper.firstLoad = false;
        super.onCreate(savedInstanceState);
        // A launcher relaunch while the app already has a task finishes this extra splash instead
        // of restarting the flow over the existing screens.
        if (!isTaskRoot()
                && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        progressbarSplashLoader = findViewById(R.id.progressbar);

        splashInstance = this;
        // Without a connection neither the request nor the countdown starts; the dialog's retry
        // starts both later.
        if (isNetworkAvailable()) {
            callingPkgApi();
            handlerStaring();
            return;
        }
        dialogCommon();
    }

    @Override
    public void onDestroy() {
        MyAppRepeater.isColdStart = true;
        if (splashInstance == this) {
            splashInstance = null;
        }
        try {
            // Cancels the static timer so it cannot call back into this destroyed instance.
            if (countDownTimerWithPause != null) {
                countDownTimerWithPause.pause();
                countDownTimerWithPause.cancel();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (countDownTimerWithPause != null) {
                // Pausing here and resuming in onResume keeps the countdown from running out while
                // the screen is hidden.
                countDownTimerWithPause.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (countDownTimerWithPause != null) {
                countDownTimerWithPause.resume();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops everything the splash is waiting on, then navigates after a 250 ms delay on a Handler
     * bound to the calling thread's Looper.
     */
    public void screenOpenWhenAsk() {
        MyAppRepeater.isColdStart = true;
        stopZeroLoader();
        try {
            if (countDownTimerWithPause != null) {
                countDownTimerWithPause.pause();
                countDownTimerWithPause.cancel();
            }
        } catch (Exception e) {
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the flag set, a missing or false "showHowToUse" preference sends the user
                // to the how-to screen first, and openhowto's own finish replaces the one at the
                // end.
                if (MyAppRepeater.isOneFlagSet()) {

                    // Refresh rate picks the target: 2 or more opens Start1Activity, exactly 1
                    // opens StartActivity, below 1 opens MainActivity; with rate 1, the flag set
                    // and the preference true, StartActivity opens.
                    if (MyAppRepeater.getRefreshRate() >= 2) {

                        Activity activity = SplashActivity.this;
                        if (!activity.getSharedPreferences("howToUse", Context.MODE_PRIVATE).getBoolean("showHowToUse", false)) {

                            openhowto();
                            return;
                        } else {
                            startActivity(new Intent(SplashActivity.this, Start1Activity.class));
                        }


                    } else if (MyAppRepeater.getRefreshRate() >= 1) {

                        Activity activity = SplashActivity.this;
                        if (!activity.getSharedPreferences("howToUse", Context.MODE_PRIVATE).getBoolean("showHowToUse", false)) {

                            openhowto();
                            return;
                        } else {
                            startActivity(new Intent(SplashActivity.this, StartActivity.class));
                        }


                    } else {

                        Activity activity = SplashActivity.this;
                        if (!activity.getSharedPreferences("howToUse", Context.MODE_PRIVATE).getBoolean("showHowToUse", false)) {

                            openhowto();
                            return;
                        } else {
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));

                        }


                    }

                } else if (MyAppRepeater.getRefreshRate() >= 2) {

                    startActivity(new Intent(SplashActivity.this, Start1Activity.class));


                } else if (MyAppRepeater.getRefreshRate() >= 1) {

                    startActivity(new Intent(SplashActivity.this, StartActivity.class));

                } else {

                    startActivity(new Intent(SplashActivity.this, MainActivity.class));

                }

                // Reached after any direct startActivity above, so the splash leaves the back
                // stack.
                finish();
            }
        }, 250);
    }

}
