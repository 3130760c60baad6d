/*
 * Dispatches a click by the kind fixed at construction, casting the untyped host to the class that
 * kind expects. Kind 0 completes the second how-to screen: it may persist a showHowToUse
 * preference, then either shows an interstitial whose close callback depends on the refresh rate
 * or finishes onboarding directly. Kind 1 shows an interstitial with a ToolActionListener and kind
 * 2 dismisses a dialog. Kind 3 leaves sticker selection mode by resetting static selection state,
 * and any other kind triggers back handling.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.HowToUseActivity1;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;
import app.callbacks.ResultCallback;
import app.checks.NullChecks;
import app.media.selection.StickerAdapter;
import app.util.AppUtils;
import app.util.InterstitialManager;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    /**
     * Expected hosts: HowToUseActivity1 for 0, MoreToolsActivity for 1, Dialog for 2,
     * MediaStickerActivity for 3 and SelectionSimpleActivity otherwise; a mismatch throws
     * ClassCastException on click.
     */
    public OptionClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                HowToUseActivity1 howToUseActivity = (HowToUseActivity1) this.host;
                HowToUseActivity1 howToUseInstance = HowToUseActivity1.instance;
                NullChecks.checkNotNullParameter(howToUseActivity, "this$0");
                // The preference is written only when isOneFlagSet holds. Mode 0 is MODE_PRIVATE,
                // and apply stores the value asynchronously so the click does not wait on disk.
                if (MyAppRepeater.isOneFlagSet()) {
                    SharedPreferences.Editor editor = howToUseActivity.getSharedPreferences("howToUse", 0).edit();
                    editor.putBoolean("showHowToUse", true);
                    editor.apply();
                }
                // Only a screen reached from the splash shows an interstitial; otherwise
                // finishOnboarding runs at once with no ad.
                if (howToUseActivity.openedFromSplash) {
                    // The rate picks the callback. A rate of 2 or more uses ToolOpenCallback,
                    // exactly 1 uses ToolOpenAltCallback, and 0 or less uses ResultCallback. For
                    // example, 3 takes the first branch.
                    if (MyAppRepeater.getRefreshRate() >= 2) {
                        InterstitialManager.getInstance().showInterstitial(howToUseActivity, new ToolOpenCallback(howToUseActivity, 0));
                    }
                    else if (MyAppRepeater.getRefreshRate() >= 1) {
                        InterstitialManager.getInstance().showInterstitial(howToUseActivity, new ToolOpenAltCallback(howToUseActivity, 0));
                    }
                    else {
                        InterstitialManager.getInstance().showInterstitial(howToUseActivity, new ResultCallback(howToUseActivity, 1));
                        return;
                    }
                } else {
                    howToUseActivity.finishOnboarding();
                    return;
                }
                return;
            case 1:
                MoreToolsActivity toolsActivity = (MoreToolsActivity) this.host;
                int i = MoreToolsActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(toolsActivity, "this$0");
                // The ToolActionListener, built with kind 0, receives the ad-close event and does
                // the follow-up work.
                InterstitialManager.getInstance().showInterstitial(toolsActivity, new ToolActionListener(toolsActivity, 0));
                return;
            case 2:
                Dialog dialog = (Dialog) this.host;
                ImageView imageView = MediaAudioActivity.checkAllView;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                MediaStickerActivity stickerActivity = (MediaStickerActivity) this.host;
                MediaStickerActivity.StickerCompanion stickerCompanion = MediaStickerActivity.companion;
                NullChecks.checkNotNullParameter(stickerActivity, "this$0");
                // Visibility 4 is INVISIBLE, so the selection bar keeps its space while the top
                // bar returns at 0 (VISIBLE). Either view may be null and is then skipped.
                RelativeLayout relativeLayout = stickerActivity.selectItemLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(4);
                }
                RelativeLayout relativeLayout2 = stickerActivity.topBar;
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(0);
                }
                MediaStickerActivity.StickerCompanion companion = MediaStickerActivity.companion;
                // Selection state lives in static fields of MediaStickerActivity and
                // StickerAdapter rather than in this instance, so the reset is seen wherever those
                // fields are read.
                MediaStickerActivity.isAllSelected = false;
                ImageView imageView2 = MediaStickerActivity.checkAllImage;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.junk_uncheck);
                }
                StickerAdapter adapterInstance = StickerAdapter.instance;
                // The selection set is emptied before notifyDataSetChanged at the end, so the
                // refresh sees the cleared set.
                StickerAdapter.selectedItems.clear();
                TextView textView = MediaStickerActivity.deleteButton;
                boolean isVisible = true;
                // The delete button is animated out only when it exists and is currently VISIBLE
                // (0).
                if (textView == null || textView.getVisibility() != 0) {
                    isVisible = false;
                }
                if (isVisible) {
                    AppUtils.Companion utils = AppUtils.companion;
                    TextView textView2 = MediaStickerActivity.deleteButton;
                    NullChecks.checkNotNull(textView2);
                    utils.hideWithAnimation(textView2);
                }
                // Redraws every item of the companion's adapter after the reset; getAdapter is
                // used without a null check.
                companion.getAdapter().notifyDataSetChanged();
                return;
            default:
                SelectionSimpleActivity selectionActivity = (SelectionSimpleActivity) this.host;
                NullChecks.checkNotNullParameter(selectionActivity, "this$0");
                selectionActivity.onBackPressed();
                return;
        }
    }
}
