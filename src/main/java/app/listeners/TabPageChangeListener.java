/*
 * Keeps three tab headers in step with the view pager. When a page is selected, every tab
 * background is reset to the unselected drawable and every label to white. The tab for that page
 * then gets the selected drawable and the top_bar color. Scroll events are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.TextMagicActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TextMagicActivity activity;

    public TabPageChangeListener(TextMagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Resetting all three tabs first means only one tab looks selected afterwards, whichever
        // tab was selected before.
        activity.firstTabLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_unselect_drawable));
        activity.secondTabLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_unselect_drawable));
        activity.thirdTabLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_unselect_drawable));
        activity.numberTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.decorativeTab.setTextColor(activity.getResources().getColor(R.color.white));
        activity.emoticonTab.setTextColor(activity.getResources().getColor(R.color.white));
        // Page 0 pairs firstTabLayout with decorativeTab, page 1 pairs secondTabLayout with
        // numberTab, and page 2 pairs thirdTabLayout with emoticonTab.
        switch (position) {
            case 0:
                activity.firstTabLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_drawable));
                activity.decorativeTab.setTextColor(activity.getResources().getColor(R.color.top_bar));
                return;
            case 1:
                activity.secondTabLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_drawable));
                activity.numberTab.setTextColor(activity.getResources().getColor(R.color.top_bar));
                return;
            case 2:
                activity.thirdTabLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_drawable));
                activity.emoticonTab.setTextColor(activity.getResources().getColor(R.color.top_bar));
                return;
            // Any position beyond 2 leaves all three tabs in the unselected look.
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
