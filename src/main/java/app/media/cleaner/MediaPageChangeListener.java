/*
 * Keeps a MediaDocumentActivity's two tab headers in step with its ViewPager. On each page
 * selection, the chosen tab is painted with ic_media_item_bg and white text and icon, and the
 * other with ic_media_unselect_bg and #1ECB78. The selection is then cleared through
 * resetSelection. The scroll callbacks do nothing, so only the selected page drives the colours.
 */
package app.media.cleaner;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;

public final class MediaPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MediaDocumentActivity activity;

    public MediaPageChangeListener(MediaDocumentActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is painted as the receive tab; every other position, not only 1, is painted as
        // the sent tab.
        if (position == 0) {


            // Each view field is read and null-checked on its own, so an unbound header is skipped
            // while the rest are still painted.
            RelativeLayout receiveButton = activity.receiveButton;
            if (receiveButton != null) {
                receiveButton.setBackgroundResource(R.drawable.ic_media_item_bg);
            }

            TextView receiveLabel = activity.receiveLabel;
            if (receiveLabel != null) {
                receiveLabel.setTextColor(Color.parseColor("#FFFFFFFF"));
            }

            TextView sentLabel = activity.sentLabel;
            if (sentLabel != null) {
                sentLabel.setTextColor(Color.parseColor("#1ECB78"));
            }

            ImageView receiveIcon = activity.receiveIcon;
            if (receiveIcon != null) {
                receiveIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }

            ImageView sentIcon = activity.sentIcon;
            if (sentIcon != null) {
                sentIcon.setColorFilter(Color.parseColor("#1ECB78"));
            }

            RelativeLayout sentButton = activity.sentButton;
            if (sentButton != null) {
                sentButton.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }
        } else {
            RelativeLayout sentButton = activity.sentButton;
            if (sentButton != null) {
                sentButton.setBackgroundResource(R.drawable.ic_media_item_bg);
            }

            RelativeLayout receiveButton = activity.receiveButton;
            if (receiveButton != null) {
                receiveButton.setBackgroundResource(R.drawable.ic_media_unselect_bg);
            }

            TextView receiveLabel = activity.receiveLabel;
            if (receiveLabel != null) {
                receiveLabel.setTextColor(Color.parseColor("#1ECB78"));
            }

            TextView sentLabel = activity.sentLabel;
            if (sentLabel != null) {
                sentLabel.setTextColor(Color.parseColor("#FFFFFFFF"));
            }

            ImageView receiveIcon = activity.receiveIcon;
            if (receiveIcon != null) {
                receiveIcon.setColorFilter(Color.parseColor("#1ECB78"));
            }

            ImageView sentIcon = activity.sentIcon;
            if (sentIcon != null) {
                sentIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
            }

        }
        // Runs for both branches, so any selection made on the previous page is cleared whenever
        // the selected page changes.
        activity.resetSelection();
    }
}
