/*
 * Handles clicks for several screens through one listener, with kind picking both the branch and
 * the type target is cast to. kind 0 opens the "Business" quotes category, and 1 goes back from
 * the status-saver home. kind 2 switches the audio screen's pager to its first tab and restyles
 * both tabs, and any other kind dismisses a Dialog. target is typed Object because the last branch
 * takes a Dialog rather than an activity.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

public final class TabClickListener implements View.OnClickListener {
    public final Object target;
    public final  int kind;

    /**
     * Nothing checks that obj matches kind; a mismatch fails with ClassCastException on the first
     * click.
     */
    public TabClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QuotesHomeActivity quotesHomeActivity = (QuotesHomeActivity) this.target;
                int i = QuotesHomeActivity.EMPTY_CODE;
                quotesHomeActivity.openCategory("Business");
                return;
            case 1:
                StatusSaverHomeActivity statusSaverHomeActivity = (StatusSaverHomeActivity) this.target;
                StatusSaverHomeActivity instance = StatusSaverHomeActivity.NO_ACTIVITY;
                statusSaverHomeActivity.onBackPressed();
                return;
            case 2:
                MediaAudioActivity mediaAudioActivity = (MediaAudioActivity) this.target;
                ImageView imageView = MediaAudioActivity.checkAllView;
                ViewPager viewPager = mediaAudioActivity.viewPager;
                boolean z = false;
                // A null pager counts as page 0, so the switch below is skipped.
                int i3 = viewPager != null ? viewPager.getCurrentItem() : 0;
                if (i3 == 1) {
                    z = true;
                }
                // Acting only when page 1 is shown means a click while already on page 0 leaves
                // styles and selection as they are.
                if (z) {
                    ViewPager viewPager2 = mediaAudioActivity.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(0);
                    }
                    RelativeLayout relativeLayout = mediaAudioActivity.receiveTabLayout;
                    if (relativeLayout != null) {
                        // The first tab's layout gets the selected background, while the second
                        // tab's layout gets the unselected one further down.
                        relativeLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    TextView textView = mediaAudioActivity.receiveTabText;
                    if (textView != null) {
                        // Colors are ARGB or RGB hex strings. The selected tab's text and icon
                        // take "#FFFFFFFF" and the other tab's "#1ECB78", so they must change
                        // together to keep the tabs consistent.
                        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    TextView textView2 = mediaAudioActivity.sentTabText;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView2 = mediaAudioActivity.receiveTabIcon;
                    if (imageView2 != null) {
                        imageView2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView3 = mediaAudioActivity.sentTabIcon;
                    if (imageView3 != null) {
                        imageView3.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    RelativeLayout relativeLayout2 = mediaAudioActivity.sentTabLayout;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    // resetSelection runs last, once the pager and both tab styles already show
                    // the first tab.
                    mediaAudioActivity.resetSelection();
                    return;
                }
                return;
            default:
                // Any kind other than 0, 1 or 2 lands here, so target must then be a Dialog.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
        }
    }
}
