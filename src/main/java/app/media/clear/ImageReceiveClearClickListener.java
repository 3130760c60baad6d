/*
 * Leaves selection mode on the received images list when clicked. It resets MediaImageActivity's
 * static allChecked flag, swaps selectItemLayout back to topBar and resets the check-all image. It
 * then empties the static selectedReceive set, hides a visible delete button and rebinds the
 * received fragment's adapter. It keeps no per-click state, so the one INSTANCE can be attached to
 * any number of views.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaImageReceiveFragment;

import app.media.selection.ImageCleanerAdapter;
import app.util.AppUtils;

public final class ImageReceiveClearClickListener implements View.OnClickListener {
    public static final ImageReceiveClearClickListener INSTANCE = new ImageReceiveClearClickListener();

    @Override
    public final void onClick(View it) {
        ImageCleanerAdapter adapter = MediaImageReceiveFragment.adapter;
        MediaImageActivity.allChecked = false;
        RelativeLayout relativeLayout2 = MediaImageActivity.selectItemLayout;
        if (relativeLayout2 != null) {
            // 4 is View.INVISIBLE: the selection bar stops drawing but holds its space, and the 0
            // below (View.VISIBLE) restores the top bar.
            relativeLayout2.setVisibility(4);
        }
        RelativeLayout relativeLayout3 = MediaImageActivity.topBar;
        if (relativeLayout3 != null) {
            relativeLayout3.setVisibility(0);
        }
        ImageView imageView = MediaImageActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        ImageCleanerAdapter companion = ImageCleanerAdapter.Companion;
        // Cleared ahead of the rebind at the end, so the received rows redraw with no checkmarks.
        ImageCleanerAdapter.selectedReceive.clear();
        TextView textView = MediaImageActivity.deleteButton;
        boolean z = true;

        // Example: a button at visibility 0 leaves z true and is animated out, while one that is
        // null, at 4 or at 8 skips the animation.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);
        }
        // redraw the list without the cleared checkmarks
        MediaImageReceiveFragment.getAdapter().notifyDataSetChanged();
    }
}
