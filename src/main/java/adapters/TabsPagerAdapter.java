/*
 * Supplies the three fragments of a tabbed pager: position 0 images, 1 videos, 2 downloads.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbedor.directchatforwa.fragments.DownloadsFragment;
import com.calbedor.directchatforwa.fragments.ImagesFragment;
import com.calbedor.directchatforwa.fragments.VideosFragment;

public final class TabsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; FragmentPagerAdapter calls getItem only when it has no
        // fragment yet for that position.
        switch (position) {
            case 0 -> {
                Fragment fragment = new ImagesFragment();
                return fragment;
            }
            case 1 -> {
                Fragment fragment = new VideosFragment();
                return fragment;
            }
            case 2 -> {
                Fragment fragment = new DownloadsFragment();
                return fragment;
            }
            // default case to handle unexpected position values
            default -> {
                // With getCount fixed at 3 the pager asks for positions 0 to 2; any other value
                // falls back to an ImagesFragment.
                Fragment fragment = new ImagesFragment();
                return fragment;
            }
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
