// Stand-in for the ad SDK's InterstitialAd under its obfuscated name (l4.a_2): static b(...) = load,
// c(callback) = set the full-screen callback, e(Activity) = show. The SDK cannot be had here: every
// load answers "no fill", so no interstitial is ever handed out and the app's no-ad paths run.
package l4;

import a4.e_2;
import a4.j_2;
import a4.k_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private j_2 callback;

    protected a_2() {}

    /** InterstitialAd.load: answers "no fill" on the main thread. Never throws. */
    public static void b(Context context, String adUnitId, e_2 request, final b_2 loadCallback) {
        if (loadCallback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.a(k_2.noFill());
            }
        });
    }

    /** setFullScreenContentCallback. */
    public void c(j_2 callback) {
        this.callback = callback;
    }

    /** show: nothing to show, so it reports a failed show and the caller goes on. Never throws. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.b(k_2.noFill());
        }
    }
}
