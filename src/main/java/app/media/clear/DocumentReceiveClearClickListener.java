/*
 * Leaves selection mode on the received documents list. It clears the static allChecked flag on
 * MediaDocumentActivity, hides the selection bar, shows the top bar and resets the check-all
 * image. It then empties the static selectedReceive set, hides the delete button only if it is
 * visible, and rebinds the received fragment's adapter. All of this works on static fields, so the
 * one INSTANCE fits any click.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentReceiveFragment;

import app.media.selection.DocumentCleanerAdapter;
import app.util.AppUtils;

public final class DocumentReceiveClearClickListener implements View.OnClickListener {
    public static final DocumentReceiveClearClickListener INSTANCE = new DocumentReceiveClearClickListener();

    @Override
    public final void onClick(View it) {
        DocumentCleanerAdapter adapter = MediaDocumentReceiveFragment.adapter;
        MediaDocumentActivity.allChecked = false;
        RelativeLayout relativeLayout2 = MediaDocumentActivity.selectItemLayout;
        if (relativeLayout2 != null) {
            // 4 is View.INVISIBLE, so the bar stops drawing but still takes up layout space; a
            // null field simply skips the step.
            relativeLayout2.setVisibility(4);
        }
        RelativeLayout relativeLayout3 = MediaDocumentActivity.topBar;
        if (relativeLayout3 != null) {
            relativeLayout3.setVisibility(0);
        }
        ImageView imageView = MediaDocumentActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        DocumentCleanerAdapter companion = DocumentCleanerAdapter.Companion;
        // Emptied before the rebind at the end, so the received rows redraw with nothing selected.
        DocumentCleanerAdapter.selectedReceive.clear();
        TextView it2 = MediaDocumentActivity.deleteButton;
        boolean z = true;

        // z stays true only for a non-null button whose visibility is 0 (VISIBLE), so a button
        // that is already hidden or GONE is not animated again.
        if (it2 == null || it2.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(it2);
        }
        // redraw the list without the cleared checkmarks
        MediaDocumentReceiveFragment.getAdapter().notifyDataSetChanged();
    }
}
