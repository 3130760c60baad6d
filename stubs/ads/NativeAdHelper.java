// Stand-in for the app's native/banner ad helper (it only placed ads from the ad SDK, which cannot be had here).
// Every request answers "no fill": the ad containers are hidden and the screen goes on without an ad.
package ads;

import android.app.Activity;
import android.view.View;

public final class NativeAdHelper {
    /** Set by the splash and the app class before the first preload; kept for their writes. */
    public static boolean firstLoad = true;

    private NativeAdHelper() {}

    /** Native ad in the large frame: no fill, so both containers are hidden. */
    public static void loadNativeAd(Activity activity, View frame, View container, int kind) {
        hide(frame);
        hide(container);
    }

    /** Banner in the small frame: no fill, so both containers are hidden. */
    public static void loadBannerAd(Activity activity, View frame, View container, int kind) {
        hide(frame);
        hide(container);
    }

    /** Preloading finds nothing to load. */
    public static void preloadAd(Activity activity) {}

    private static void hide(View view) {
        try {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}
    }
}
