/*
 * Ends GIF selection mode for the sent list when clicked. It clears the static selectionMode flag,
 * hides selectItemBar and shows topBar, and resets the check-all image. It then empties the static
 * selectedSent set, hides the delete button if it is visible, and rebinds the sent fragment's
 * adapter. Everything it changes is static state on MediaGifActivity and GifCleanerAdapter.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifSentFragment;

import app.media.selection.GifCleanerAdapter;
import app.util.AppUtils;

public final class GifSentClearClickListener implements View.OnClickListener {
    public static final GifSentClearClickListener INSTANCE = new GifSentClearClickListener();

    @Override
    public final void onClick(View it) {
        GifCleanerAdapter adapter = MediaGifSentFragment.adapter;
        MediaGifActivity.selectionMode = false;
        RelativeLayout relativeLayout = MediaGifActivity.selectItemBar;
        if (relativeLayout != null) {
            // 4 is View.INVISIBLE, so the bar keeps its space; null fields are skipped rather than
            // dereferenced.
            relativeLayout.setVisibility(4);
        }
        RelativeLayout relativeLayout2 = MediaGifActivity.topBar;
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(0);
        }
        ImageView imageView = MediaGifActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        GifCleanerAdapter companion = GifCleanerAdapter.Companion;
        // Only the sent set is emptied, and before the rebind, so the sent rows redraw unchecked.
        GifCleanerAdapter.selectedSent.clear();
        TextView textView = MediaGifActivity.deleteButton;
        boolean z = true;

        // z is true only for an existing button at visibility 0 (VISIBLE); a button at 4 or 8 is
        // not animated again.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);
        }
        // redraw the list without the cleared checkmarks
        MediaGifSentFragment.getAdapter().notifyDataSetChanged();
    }
}
