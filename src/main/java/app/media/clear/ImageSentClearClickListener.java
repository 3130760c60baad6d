/*
 * Leaves selection mode on the sent images list when clicked. It hides MediaImageActivity's static
 * selection bar, shows the top bar, and clears allChecked along with the check-all image. It then
 * empties the static selectedSent set, hides the delete button if it is visible, and rebinds the
 * sent fragment's adapter. All of the state involved is static, so the single INSTANCE fits any
 * click.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaImageSentFragment;

import app.media.selection.ImageCleanerAdapter;
import app.util.AppUtils;

public final class ImageSentClearClickListener implements View.OnClickListener {
    public static final ImageSentClearClickListener INSTANCE = new ImageSentClearClickListener();

    @Override
    public final void onClick(View it) {
        ImageCleanerAdapter adapter = MediaImageSentFragment.adapter;
        RelativeLayout relativeLayout2 = MediaImageActivity.selectItemLayout;
        if (relativeLayout2 != null) {
            // 4 is View.INVISIBLE and 0 below is View.VISIBLE; each step is skipped if its static
            // view was never assigned.
            relativeLayout2.setVisibility(4);
        }
        RelativeLayout relativeLayout3 = MediaImageActivity.topBar;
        if (relativeLayout3 != null) {
            relativeLayout3.setVisibility(0);
        }
        MediaImageActivity.allChecked = false;
        ImageView imageView = MediaImageActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        ImageCleanerAdapter companion = ImageCleanerAdapter.Companion;
        // Only the sent selection is emptied, before the rebind, leaving any received selection
        // untouched.
        ImageCleanerAdapter.selectedSent.clear();
        TextView textView = MediaImageActivity.deleteButton;
        boolean z = true;

        // The delete button is animated out only when it exists and its visibility is 0 (VISIBLE).
        // A value of 4 or 8 sets z to false.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);

        }
        // redraw the list without the cleared checkmarks
        MediaImageSentFragment.getAdapter().notifyDataSetChanged();
    }
}
