/*
 * Restyles the received and sent tabs of MediaVideoActivity when its ViewPager settles on a page,
 * then resets the activity's selection. Page 0 marks the received tab as selected and every other
 * page marks the sent tab. Unlike the image screen's listener, it does not touch any selection or
 * top bar.
 */
package app.media.cleaner;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;

/**
 * Only onPageSelected has a body; the scroll callbacks do nothing.
 */
public final class VideoTabPageListener implements ViewPager.OnPageChangeListener {
    public final MediaVideoActivity activity;

    public VideoTabPageListener(MediaVideoActivity mediaVideoActivity) {
        this.activity = mediaVideoActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Position 0 selects the received tab; any other position, such as 1, selects the sent tab.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        MediaVideoActivity mediaVideoActivity = this.activity;
        if (position == 0) {
            // The selected button gets ic_media_item_bg and the other gets ic_media_unselect_bg;
            // each view is skipped if null.
            RelativeLayout relativeLayout = mediaVideoActivity.receiveButton;
            if (relativeLayout != null) {
                relativeLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            RelativeLayout relativeLayout2 = mediaVideoActivity.sentButton;
            if (relativeLayout2 != null) {
                relativeLayout2.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            // The selected tab's text and icon turn opaque white "#FFFFFFFF" and the other's turn
            // "#1ECB78"; the else branch mirrors this.
            TextView textView = mediaVideoActivity.receiveTabText;
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            TextView textView2 = mediaVideoActivity.sentTabText;
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor("#1ECB78"));
            }
            ImageView imageView = mediaVideoActivity.receiveTabIcon;
            if (imageView != null) {
                imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView2 = mediaVideoActivity.sentTabIcon;
            if (imageView2 != null) {
                imageView2.setColorFilter(Color.parseColor("#1ECB78"));
            }
        } else {
            RelativeLayout relativeLayout3 = mediaVideoActivity.sentButton;
            if (relativeLayout3 != null) {
                relativeLayout3.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            RelativeLayout relativeLayout4 = mediaVideoActivity.receiveButton;
            if (relativeLayout4 != null) {
                relativeLayout4.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            TextView textView3 = mediaVideoActivity.receiveTabText;
            if (textView3 != null) {
                textView3.setTextColor(Color.parseColor("#1ECB78"));
            }
            TextView textView4 = mediaVideoActivity.sentTabText;
            if (textView4 != null) {
                textView4.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView3 = mediaVideoActivity.receiveTabIcon;
            if (imageView3 != null) {
                imageView3.setColorFilter(Color.parseColor("#1ECB78"));
            }
            ImageView imageView4 = mediaVideoActivity.sentTabIcon;
            if (imageView4 != null) {
                imageView4.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
        }
        // Called after either branch, so switching tabs always clears the current selection.
        mediaVideoActivity.resetSelection();
    }
}
