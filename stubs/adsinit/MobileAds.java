// Stand-in for the ad SDK's MobileAds.initialize (the SDK cannot be had here). It replaces the SDK's
// decompiled init internals that the app class carried: there is nothing to start, so the listener
// hears at once (on the main thread, as the SDK reports) that initialization is complete.
package adsinit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {}

    public static void initialize(Context context, final OnInitCompleteListener listener) {
        initialized = true;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitComplete(new InitializationStatus());
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
