/*
 * Leaves selection mode on the sent documents list when clicked. It shows MediaDocumentActivity's
 * static top bar in place of the selection bar, resets allChecked and the check-all image, and
 * empties the static selectedSent set. It then hides a visible delete button and rebinds the sent
 * fragment's adapter. Because every field it uses is static, the single INSTANCE serves any click.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentSentFragment;

import app.media.selection.DocumentCleanerAdapter;
import app.util.AppUtils;

public final class DocumentSentClearClickListener implements View.OnClickListener {
    public static final DocumentSentClearClickListener INSTANCE = new DocumentSentClearClickListener();

    @Override
    public final void onClick(View it) {
        DocumentCleanerAdapter adapter = MediaDocumentSentFragment.adapter;
        RelativeLayout relativeLayout2 = MediaDocumentActivity.selectItemLayout;
        if (relativeLayout2 != null) {
            // 4 is View.INVISIBLE and the 0 below is View.VISIBLE; each view is skipped if its
            // static field is null.
            relativeLayout2.setVisibility(4);
        }
        RelativeLayout relativeLayout3 = MediaDocumentActivity.topBar;
        if (relativeLayout3 != null) {
            relativeLayout3.setVisibility(0);
        }
        MediaDocumentActivity.allChecked = false;
        ImageView imageView = MediaDocumentActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        DocumentCleanerAdapter companion = DocumentCleanerAdapter.Companion;
        // Only the sent selection is emptied here, before the rebind, so received selections are
        // left as they were.
        DocumentCleanerAdapter.selectedSent.clear();
        TextView it2 = MediaDocumentActivity.deleteButton;
        boolean z = true;

        // Example: a button at visibility 0 keeps z true and is animated out, while one at 4
        // (INVISIBLE) or 8 (GONE) makes z false and is left alone.
        if (it2 == null || it2.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(it2);
        }
        // redraw the list without the cleared checkmarks
        MediaDocumentSentFragment.getAdapter().notifyDataSetChanged();
    }
}
