// Stand-in for the app's banner ad helper over the ad SDK (which cannot be had here).
// A banner request answers "no fill": the banner frame and its container are hidden.
package admanager;

import android.app.Activity;
import android.view.View;

public final class AdManager {
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Banner into adFrame inside container: no fill, both hidden. */
    public void showBanner(Activity activity, View adFrame, View container) {
        hide(adFrame);
        hide(container);
    }

    /** Same request under the name other screens use. */
    public void loadBanner(Activity activity, View adFrame, View container) {
        showBanner(activity, adFrame, container);
    }

    private static void hide(View view) {
        try {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}
    }
}
