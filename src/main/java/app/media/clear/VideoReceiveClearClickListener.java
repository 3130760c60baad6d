/*
 * Ends selection mode for the received videos list when clicked. It clears MediaVideoActivity's
 * static allChecked flag, hides showSelectLayout, shows topBarLayout and resets the check-all
 * image. It then empties VideoAdapter's static selectedReceivedVideos set, hides a visible delete
 * button and rebinds the received fragment's adapter. No per-click state is held, so the shared
 * INSTANCE can serve any click.
 */
package app.media.clear;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaVideoReceiveFragment;

import app.media.selection.VideoAdapter;
import app.util.AppUtils;

public final class VideoReceiveClearClickListener implements View.OnClickListener {
    public static final VideoReceiveClearClickListener INSTANCE = new VideoReceiveClearClickListener();

    @Override
    public final void onClick(View it) {
        VideoAdapter adapter = MediaVideoReceiveFragment.adapter;
        MediaVideoActivity.allChecked = false;
        RelativeLayout relativeLayout2 = MediaVideoActivity.showSelectLayout;
        if (relativeLayout2 != null) {
            // 4 is View.INVISIBLE, so the bar keeps its space; the 0 below (View.VISIBLE) shows
            // the top bar again.
            relativeLayout2.setVisibility(4);
        }
        RelativeLayout relativeLayout3 = MediaVideoActivity.topBarLayout;
        if (relativeLayout3 != null) {
            relativeLayout3.setVisibility(0);
        }
        ImageView imageView = MediaVideoActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        VideoAdapter companion = VideoAdapter.instance;
        // Cleared before the rebind at the end, so the received video rows redraw with nothing
        // selected.
        VideoAdapter.selectedReceivedVideos.clear();
        TextView textView = MediaVideoActivity.deleteButton;
        boolean z = true;

        // z stays true only for a non-null button at visibility 0 (VISIBLE). Null, 4 (INVISIBLE)
        // or 8 (GONE) skips the hide animation.
        if (textView == null || textView.getVisibility() != 0) {
            z = false;
        }

        if (z) {
            AppUtils.Companion companion1 = AppUtils.companion;

            companion1.hideWithAnimation(textView);
        }
        // redraw the list without the cleared checkmarks
        MediaVideoReceiveFragment.getAdapter().notifyDataSetChanged();
    }
}
