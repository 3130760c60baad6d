/*
 * Restyles the two tabs of MediaImageActivity when its ViewPager settles on a page. Page 0 marks
 * the received tab as selected and the sent tab as unselected, and every other page does the
 * opposite. Each view is null-checked on its own, so a missing view is skipped while the rest are
 * still styled. After styling, the activity's selection is reset, so a page change never carries a
 * selection over to the other list.
 */
package app.media.cleaner;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;

/**
 * Only onPageSelected has a body; the scroll callbacks are required by the interface and do
 * nothing.
 */
public final class ImageTabPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Activity whose tab views and selection this listener changes.
     */
    public final MediaImageActivity activity;

    public ImageTabPageListener(MediaImageActivity mediaImageActivity) {
        this.activity = mediaImageActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * Position 0 is the received tab; any other position, such as 1, is treated as the sent tab.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        MediaImageActivity mediaImageActivity = this.activity;
        if (position == 0) {
            // Both branches set selectItemLayout to INVISIBLE, which keeps its layout space,
            // and topBar to VISIBLE. These two are static fields of MediaImageActivity, so
            // the change applies to that shared state, not to this instance.
            RelativeLayout selectedImagesLayout = MediaImageActivity.selectItemLayout;
            if (selectedImagesLayout != null) {
                selectedImagesLayout.setVisibility(4);
            }
            RelativeLayout relativeLayout = MediaImageActivity.topBar;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(0);
            }
            // The selected tab gets ic_media_item_bg and the other gets ic_media_unselect_bg; the
            // else branch swaps these two.
            RelativeLayout relativeLayout2 = mediaImageActivity.receiveButton;
            if (relativeLayout2 != null) {
                relativeLayout2.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            RelativeLayout relativeLayout3 = mediaImageActivity.sentButton;
            if (relativeLayout3 != null) {
                relativeLayout3.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            // The selected tab's label and icon are drawn in opaque white "#FFFFFFFF" and the
            // other tab's in "#1ECB78"; the else branch swaps them.
            TextView textView = mediaImageActivity.receiveLabel;
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            TextView textView2 = mediaImageActivity.sentLabel;
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor("#1ECB78"));
            }
            ImageView imageView = mediaImageActivity.receiveIcon;
            if (imageView != null) {
                imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView2 = mediaImageActivity.sentIcon;
            if (imageView2 != null) {
                imageView2.setColorFilter(Color.parseColor("#1ECB78"));
            }
        } else {
            // Same visibility reset as the position-0 branch, so both bars end in the same state
            // on either page.
            RelativeLayout selectedImagesLayout2 = MediaImageActivity.selectItemLayout;
            if (selectedImagesLayout2 != null) {
                selectedImagesLayout2.setVisibility(4);
            }
            RelativeLayout relativeLayout4 = MediaImageActivity.topBar;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(0);
            }
            // Here the sent button gets the selected background and the receive button the
            // unselected one.
            RelativeLayout relativeLayout5 = mediaImageActivity.sentButton;
            if (relativeLayout5 != null) {
                relativeLayout5.setBackgroundResource(R.drawable.ic_media_item_bg);
            }
            RelativeLayout relativeLayout6 = mediaImageActivity.receiveButton;
            if (relativeLayout6 != null) {
                relativeLayout6.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
            TextView textView3 = mediaImageActivity.receiveLabel;
            if (textView3 != null) {
                textView3.setTextColor(Color.parseColor("#1ECB78"));
            }
            TextView textView4 = mediaImageActivity.sentLabel;
            if (textView4 != null) {
                textView4.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            ImageView imageView3 = mediaImageActivity.receiveIcon;
            if (imageView3 != null) {
                imageView3.setColorFilter(Color.parseColor("#1ECB78"));
            }
            ImageView imageView4 = mediaImageActivity.sentIcon;
            if (imageView4 != null) {
                imageView4.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }
        }
        // Runs after either branch, once the tabs have been restyled.
        mediaImageActivity.resetSelection();
    }
}
