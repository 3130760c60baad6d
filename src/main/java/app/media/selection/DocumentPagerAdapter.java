/*
 * Supplies a two-page fragment pager for document media. Position 0 yields a received-documents
 * fragment and position 1 a sent-documents fragment.
 */
package app.media.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentSentFragment;

public final class DocumentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public DocumentPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public int getCount() {
        // A fixed count of 2 means only positions 0 and 1 are requested.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 and 1 also get a received-documents fragment, and a new instance is
        // built on each call.
        if(position != 0) {
            if(position != 1) {
                return new MediaDocumentReceiveFragment();
            }

            return new MediaDocumentSentFragment();
        }

        return new MediaDocumentReceiveFragment();
    }
}
