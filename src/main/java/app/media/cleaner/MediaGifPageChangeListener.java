/*
 * Keeps the received and sent tab buttons of a MediaGifActivity in step with its ViewPager. When a
 * page is selected, it swaps background drawables, text colours and icon tints between the two
 * tabs and then clears the activity's selection. Page 0 highlights the received tab, and any other
 * index highlights the sent tab. Scroll callbacks do nothing.
 */
package app.media.cleaner;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;

public final class MediaGifPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Source of each view that onPageSelected restyles; every view field is null-checked, so a
     * missing view is skipped rather than causing a failure.
     */
    public final MediaGifActivity activity;

    public MediaGifPageChangeListener(MediaGifActivity mediaGifActivity) {
        this.activity = mediaGifActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Only index 0 counts as the received tab; selecting page 1 or 2, for example, takes the
        // else branch.
        if (i == 0) {
            RelativeLayout relativeLayout = this.activity.receiveButton;
            if (relativeLayout != null) {
                // The selected tab gets ic_media_item_bg with white (#FFFFFFFF) text and icon
                // tint, and the other tab gets ic_media_unselect_bg with #1ECB78; the else branch
                // applies the reverse.
                relativeLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            TextView textView = this.activity.receiveLabel;
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            TextView textView2 = this.activity.sentLabel;
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor("#1ECB78"));
            }
            ImageView imageView = this.activity.receiveIcon;
            if (imageView != null) {
                imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView2 = this.activity.sentIcon;
            if (imageView2 != null) {
                imageView2.setColorFilter(Color.parseColor("#1ECB78"));
            }
            RelativeLayout relativeLayout2 = this.activity.sentButton;
            if (relativeLayout2 != null) {
                relativeLayout2.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
        } else {
            RelativeLayout relativeLayout3 = this.activity.sentButton;
            if (relativeLayout3 != null) {
                relativeLayout3.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            RelativeLayout relativeLayout4 = this.activity.receiveButton;
            if (relativeLayout4 != null) {
                relativeLayout4.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            TextView textView3 = this.activity.receiveLabel;
            if (textView3 != null) {
                textView3.setTextColor(Color.parseColor("#1ECB78"));
            }
            TextView textView4 = this.activity.sentLabel;
            if (textView4 != null) {
                textView4.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView3 = this.activity.receiveIcon;
            if (imageView3 != null) {
                imageView3.setColorFilter(Color.parseColor("#1ECB78"));
            }
            ImageView imageView4 = this.activity.sentIcon;
            if (imageView4 != null) {
                imageView4.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
        }
        // Called on every page change, after the tab styling, whichever page was chosen.
        this.activity.resetSelection();
    }
}
