/*
 * Click handler with two behaviours chosen by kind. The shared HOME_CLICK instance (kind 0)
 * ignores taps, and VIDEO_CLICK (kind 1) leaves video selection mode. Leaving selection mode
 * resets static state held by MediaVideoActivity and VideoAdapter, then asks the sent-video list
 * to redraw so its check marks disappear.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.media.selection.VideoAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaVideoSentFragment;

import app.checks.NullChecks;

public final class VideoResetClickListener implements View.OnClickListener {

    /**
     * Any kind other than 0 behaves like VIDEO_CLICK, because onClick tests only for 0.
     */
    public static final VideoResetClickListener HOME_CLICK = new VideoResetClickListener(0);
    public static final VideoResetClickListener VIDEO_CLICK = new VideoResetClickListener(1);
    public final int kind;

    public VideoResetClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // No-op click (nothing to do on tap).
            StatusSaverHomeActivity companion = StatusSaverHomeActivity.NO_ACTIVITY;
            return;
        }

        VideoAdapter adapter = MediaVideoSentFragment.adapter;
        // Hide the selection bar and show the top bar.
        RelativeLayout selectionBar = MediaVideoActivity.showSelectLayout;
        // INVISIBLE keeps the bar's layout space, unlike GONE. Each static view can be null if the
        // screen was never built, which is why every one is guarded.
        if (selectionBar != null) selectionBar.setVisibility(View.INVISIBLE);
        RelativeLayout topBar = MediaVideoActivity.topBarLayout;
        if (topBar != null) topBar.setVisibility(View.VISIBLE);
        // Exit select mode and clear selections.
        MediaVideoActivity.allChecked = false;
        ImageView checkAllImage = MediaVideoActivity.checkAllImage;
        if (checkAllImage != null) checkAllImage.setImageResource(R.drawable.junk_uncheck);
        VideoAdapter instance = VideoAdapter.instance;
        // The shared selection set is cleared before notifyDataSetChanged so that the rebind draws
        // every item unchecked.
        VideoAdapter.selectedSentVideos.clear();
        TextView deleteButton = MediaVideoActivity.deleteButton;
        // The hide animation runs only when the delete button is visible, so an already hidden
        // button is not animated again.
        if (deleteButton != null && deleteButton.getVisibility() == View.VISIBLE) {
            AppUtils.Companion utils = AppUtils.companion;
            TextView visibleDeleteButton = MediaVideoActivity.deleteButton;
            NullChecks.checkNotNull(visibleDeleteButton);
            utils.hideWithAnimation(visibleDeleteButton);
        }

        MediaVideoSentFragment.getAdapter().notifyDataSetChanged();
    }
}
