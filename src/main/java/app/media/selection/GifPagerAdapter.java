/*
 * Backs a two-tab fragment pager for GIF media. The received-GIF fragment sits at position 0 and
 * the sent-GIF fragment at position 1.
 */
package app.media.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifSentFragment;

public final class GifPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public GifPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        // Two pages, received then sent.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 returns a received-GIF fragment rather than null or an
        // exception.
        if(position != 0) {
            if(position != 1) {
                return new MediaGifReceiveFragment();
            }

            return new MediaGifSentFragment();
        }

        return new MediaGifReceiveFragment();
    }
}
