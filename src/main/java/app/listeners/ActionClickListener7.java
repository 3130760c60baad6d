/*
 * Click handler whose behaviour is fixed by the id given at construction: onClick switches on it
 * and casts the stored target to the type that branch expects. Ids 0 and 3 send a back press to
 * their activity, id 1 shows an interstitial on the main screen and hands it a NavigationCallback2
 * to continue with afterwards, id 2 opens one fixed quote category, and every other id dismisses a
 * Dialog. A target whose runtime type does not match its id fails with ClassCastException at click
 * time.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class ActionClickListener7 implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ActionClickListener7(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DurationActivity durationActivity = (DurationActivity) this.target;
                int i2 = DurationActivity.initialValue;
                NullChecks.checkNotNullParameter(durationActivity, "this$0");
                durationActivity.onBackPressed();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int i3 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                // Navigation waits on the ad: the NavigationCallback2 of kind 0 carries the next
                // step, so this branch starts no screen itself.
                InterstitialManager.getInstance().showInterstitial(mainActivity, new NavigationCallback2(mainActivity, 0));
                return;
            case 2:
                QuotesHomeActivity quotesActivity = (QuotesHomeActivity) this.target;
                int i4 = QuotesHomeActivity.EMPTY_CODE;
                NullChecks.checkNotNullParameter(quotesActivity, "this$0");
                quotesActivity.openCategory("Sad");
                return;
            case 3:
                MediaWallpaperActivity wallpaperActivity = (MediaWallpaperActivity) this.target;
                MediaWallpaperActivity.Companion companion = MediaWallpaperActivity.companion;
                NullChecks.checkNotNullParameter(wallpaperActivity, "this$0");
                wallpaperActivity.onBackPressed();
                return;
            default:
                // Catch-all branch: any id outside 0 to 3, for example 4 or -1, lands here and
                // treats the target as a Dialog to close.
                final Dialog dialog = (Dialog) this.target;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }

}
