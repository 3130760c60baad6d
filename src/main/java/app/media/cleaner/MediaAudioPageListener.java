/*
 * Restyles the receive and sent tabs of the audio screen when its ViewPager changes page, then
 * clears the activity's selection. Only onPageSelected does any work: it reads the tab layouts,
 * texts and icons from the activity's fields and skips any that is still null.
 */
package app.media.cleaner;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

public final class MediaAudioPageListener implements ViewPager.OnPageChangeListener {
    /**
     * The activity whose tab views are restyled and whose selection is reset on each page change.
     */
    public final MediaAudioActivity activity;

    /**
     * Scroll state and offsets are ignored; only onPageSelected changes the tabs.
     */
    @Override 
    public void onPageScrollStateChanged(int state) {
    }

    @Override 
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public MediaAudioPageListener(MediaAudioActivity mediaAudioActivity) {
        activity = mediaAudioActivity;
    }

    // Page 0 highlights the receive tab, any other page the sent tab.
    @Override 
    public void onPageSelected(int position) {
        // The selected tab gets the ic_media_item_bg background with #FFFFFFFF text and icon tint;
        // the other tab gets ic_media_unselect_bg with #1ECB78 text and tint.
        if (position == 0) {
            RelativeLayout receiveTabLayout = activity.receiveTabLayout;
            // Each view is null-checked on its own, so one unbound view is skipped while the rest
            // are still styled.
            if (receiveTabLayout != null) {
                receiveTabLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            TextView receiveTabText = activity.receiveTabText;
            if (receiveTabText != null) {
                receiveTabText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            TextView sentTabText = activity.sentTabText;
            if (sentTabText != null) {
                sentTabText.setTextColor(Color.parseColor("#1ECB78"));
            }
            ImageView receiveTabIcon = activity.receiveTabIcon;
            if (receiveTabIcon != null) {
                receiveTabIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
            ImageView sentTabIcon = activity.sentTabIcon;
            if (sentTabIcon != null) {
                sentTabIcon.setColorFilter(Color.parseColor("#1ECB78"));
            }
            RelativeLayout sentTabLayout = activity.sentTabLayout;
            if (sentTabLayout != null) {
                sentTabLayout.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
        } else {
            // Mirrors the page 0 branch with the two tabs swapped; every position other than 0,
            // such as 1 or 2, lands here.
            RelativeLayout sentTabLayout = activity.sentTabLayout;
            if (sentTabLayout != null) {
                sentTabLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            RelativeLayout receiveTabLayout = activity.receiveTabLayout;
            if (receiveTabLayout != null) {
                receiveTabLayout.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            TextView receiveTabText = activity.receiveTabText;
            if (receiveTabText != null) {
                receiveTabText.setTextColor(Color.parseColor("#1ECB78"));
            }
            TextView sentTabText = activity.sentTabText;
            if (sentTabText != null) {
                sentTabText.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            ImageView receiveTabIcon = activity.receiveTabIcon;
            if (receiveTabIcon != null) {
                receiveTabIcon.setColorFilter(Color.parseColor("#1ECB78"));
            }
            ImageView sentTabIcon = activity.sentTabIcon;
            if (sentTabIcon != null) {
                sentTabIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
        }
        // Called after either branch, so every page change drops the current selection.
        activity.resetSelection();
    }
}
