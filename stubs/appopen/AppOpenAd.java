// Stand-in for the ad SDK's app-open ad (the SDK cannot be had here). Every load answers "no fill"
// through the load callback, so no AppOpenAd is ever handed out and the app's no-ad paths run.
package appopen;

import adapi.AdRequest;
import adapi.FullScreenContentCallback;
import adapi.LoadAdError;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppOpenAd {
    private FullScreenContentCallback callback;

    protected AppOpenAd() {}

    /** Answers "no fill" on the main thread, as the SDK delivers its results. Never throws. */
    public static void load(Context context, String adUnitId, AdRequest request, final LoadCallback loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Nothing to show: reports a failed show so the caller goes on. Never throws. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(LoadAdError.noFill());
        }
    }

    public abstract static class LoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}

        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
