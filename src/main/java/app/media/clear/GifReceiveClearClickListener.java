/*
 * Ends GIF selection mode for the received list when clicked. It sets MediaGifActivity's static
 * selectionMode to false, swaps selectItemBar back to topBar and resets the check-all image. It
 * then empties the static selectReceive set, hides a visible delete button and rebinds the
 * received fragment's adapter. Since it holds no state of its own, the shared INSTANCE can serve
 * every click.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifReceiveFragment;

import app.media.selection.GifCleanerAdapter;
import app.util.AppUtils;

public final class GifReceiveClearClickListener implements View.OnClickListener {
    public static final GifReceiveClearClickListener INSTANCE = new GifReceiveClearClickListener();

    @Override
    public final void onClick(View it) {
        GifCleanerAdapter adapter = MediaGifReceiveFragment.adapter;
        MediaGifActivity.selectionMode = false;
        RelativeLayout relativeLayout = MediaGifActivity.selectItemBar;
        if (relativeLayout != null) {
            // 4 is View.INVISIBLE, so the bar keeps its layout space; the 0 below (View.VISIBLE)
            // brings back the top bar.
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
        // Cleared before the rebind, so the received rows redraw from an empty selection.
        GifCleanerAdapter.selectedReceive.clear();
        TextView textView = MediaGifActivity.deleteButton;
        boolean z = true;

        // Animate the button out only when it is non-null and VISIBLE (0). Null, INVISIBLE (4) or
        // GONE (8) makes z false and skips the call.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);

        }
        // redraw the list without the cleared checkmarks
        MediaGifReceiveFragment.getAdapter().notifyDataSetChanged();
    }
}
