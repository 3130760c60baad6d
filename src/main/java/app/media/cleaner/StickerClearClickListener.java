package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;

/**
 * Confirm handler of MediaStickerActivity's delete dialog. It starts DeleteStickersTask, resets the
 * layouts and closes the dialog.
 */
public final class StickerClearClickListener implements View.OnClickListener {
    /**
     * Activity that owns the delete task and the two bars being reset.
     */
    public final MediaStickerActivity activity;
    /**
     * Dialog closed after either branch.
     */
    public final Dialog dialog;

    public StickerClearClickListener(MediaStickerActivity mediaStickerActivity, Dialog dialog) {
        this.activity = mediaStickerActivity;
        this.dialog = dialog;
    }

    /**
     * Unlike the image delete handler, no empty-list check happens here before the task is
     * started.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaStickerActivity activity = this.activity;
        Dialog dialog = this.dialog;
        MediaStickerActivity.StickerCompanion stickerState = MediaStickerActivity.companion;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        if (Build.VERSION.SDK_INT >= 30) {
            activity.new DeleteStickersTask("Above10").execute(new Void[0]);
            // Visibility 4 is INVISIBLE, which keeps the bar's layout space; 0 is VISIBLE.
            RelativeLayout relativeLayout = activity.selectItemLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(4);
            }
            RelativeLayout relativeLayout2 = activity.topBar;
            if (relativeLayout2 != null) {
                relativeLayout2.setVisibility(0);
            }
        } else {
            activity.new DeleteStickersTask("Below10").execute(new Void[0]);
            RelativeLayout relativeLayout3 = activity.selectItemLayout;
            if (relativeLayout3 != null) {
                relativeLayout3.setVisibility(4);
            }
            RelativeLayout relativeLayout4 = activity.topBar;
            if (relativeLayout4 != null) {
                relativeLayout4.setVisibility(0);
            }
        }
        dialog.dismiss();
    }
}
