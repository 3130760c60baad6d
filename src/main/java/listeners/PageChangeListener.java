package listeners;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

/**
 * Keeps the three status tabs (photos, videos, downloads) in step with the page swiped to: the
 * tab of the shown page gets the selected background and the top_bar label colour, the others the
 * unselected background and white labels.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final StatusSaverHomeActivity activity;

    public PageChangeListener(StatusSaverHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        highlight(activity.photosLayout, activity.photoTab, position == 0);
        highlight(activity.videosLayout, activity.videoTab, position == 1);
        highlight(activity.downloadLayout, activity.downloadTab, position == 2);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void highlight(RelativeLayout tab, TextView label, boolean selected) {
        if (tab != null) {
            tab.setBackgroundResource(selected ? R.drawable.bg_select_drawable : R.drawable.bg_unselect_drawable);
        }
        if (label != null) {
            label.setTextColor(activity.getResources().getColor(selected ? R.color.top_bar : R.color.white));
        }
    }
}
