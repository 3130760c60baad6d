/*
 * Confirms deletion of the sticker files collected by a SelectionSimpleActivity. With at least one
 * sticker file, it starts DeleteAndRescanTask on API 30 and later or DeleteBelow10Task on earlier
 * levels, handing over stickerFiles, the sticker total and per-item fields, and the shared totals.
 * With none, it shows a short toast.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

public final class StickerDeleteClickListener implements View.OnClickListener {
    public final SelectionSimpleActivity activity;
    public final Dialog dialog;

    public StickerDeleteClickListener(SelectionSimpleActivity selectionSimpleActivity, Dialog dialog) {
        this.activity = selectionSimpleActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.stickerFiles.size() > 0) {
            // API 29 fails this test and uses DeleteBelow10Task; API 30 and later pass.
            if (Build.VERSION.SDK_INT > 29) {
                this.activity.new DeleteAndRescanTask(this.activity, "above10", this.activity.stickerFiles, this.activity.totalStickerSize, this.activity.totalStickerCount, this.activity.tvTotalData, this.activity.filesCountText, this.activity.stickerCount, this.activity.stickerSize).execute(new Void[0]);
            } else {
                this.activity.new DeleteBelow10Task(this.activity, "below10", this.activity.stickerFiles, this.activity.totalStickerSize, this.activity.totalStickerCount, this.activity.tvTotalData, this.activity.filesCountText, this.activity.stickerCount, this.activity.stickerSize).execute(new Void[0]);
            }
        } else {
            Toast.makeText(this.activity, "No file found to delete", 0).show();
        }
        // Follows both outcomes, so the dialog closes after either a task start or the empty-list
        // toast.
        this.dialog.dismiss();
    }
}
