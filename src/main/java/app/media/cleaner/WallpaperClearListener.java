package app.media.cleaner;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.checks.NullChecks;
import app.media.selection.WallpaperAdapter;
import app.util.AppUtils;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;

/**
 * A stateless shared handler. It works only on static state of MediaWallpaperActivity and
 * WallpaperAdapter.
 */
public final class WallpaperClearListener implements View.OnClickListener {
    /**
     * Shared single instance; with no fields, every click does the same work.
     */
    public static final WallpaperClearListener instance = new WallpaperClearListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RelativeLayout relativeLayout = MediaWallpaperActivity.selectItemLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(4);
        }
        RelativeLayout relativeLayout2 = MediaWallpaperActivity.topBarLayout;
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(0);
        }
        MediaWallpaperActivity.Companion companion = MediaWallpaperActivity.companion;
        // Cleared together with the icon below so the flag and the check image stay in step.
        MediaWallpaperActivity.isAllSelected = false;
        ImageView imageView = MediaWallpaperActivity.checkAllImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.junk_uncheck);
        }
        // selectedWallpapers is static, so clearing it empties the selection for every reader of
        // WallpaperAdapter.
        WallpaperAdapter.selectedWallpapers.clear();
        TextView textView = MediaWallpaperActivity.deleteButton;
        boolean z = false;
        // Null or non-VISIBLE buttons leave z false and skip the hide animation.
        if (textView != null && textView.getVisibility() == 0) {
            z = true;
        }
        if (z) {
            AppUtils.Companion appUtils = AppUtils.companion;
            TextView textView2 = MediaWallpaperActivity.deleteButton;
            NullChecks.checkNotNull(textView2);
            appUtils.hideWithAnimation(textView2);
        }
        // Must come after the clear so rebinding rows sees no selected wallpapers.
        companion.getAdapter().notifyDataSetChanged();
    }
}
