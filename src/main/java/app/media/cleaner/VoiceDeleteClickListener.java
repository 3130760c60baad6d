/*
 * Confirms deletion of the voice files collected by a SelectionSimpleActivity. A non-empty
 * voiceFiles list starts one delete task, DeleteAndRescanTask from API 30 and DeleteBelow10Task
 * below, with the voice size and count fields plus the shared total views. An empty list only
 * shows a short toast.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

public final class VoiceDeleteClickListener implements View.OnClickListener {
    public final SelectionSimpleActivity activity;
    public final Dialog dialog;

    public VoiceDeleteClickListener(SelectionSimpleActivity selectionSimpleActivity, Dialog dialog) {
        this.activity = selectionSimpleActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.voiceFiles.size() > 0) {
            if (Build.VERSION.SDK_INT > 29) {
                this.activity.new DeleteAndRescanTask(this.activity, "above10", this.activity.voiceFiles, this.activity.totalVoiceSize, this.activity.totalVoiceCount, this.activity.tvTotalData, this.activity.filesCountText, this.activity.voiceCount, this.activity.voiceSize).execute(new Void[0]);
            } else {
                this.activity.new DeleteBelow10Task(this.activity, "below10", this.activity.voiceFiles, this.activity.totalVoiceSize, this.activity.totalVoiceCount, this.activity.tvTotalData, this.activity.filesCountText, this.activity.voiceCount, this.activity.voiceSize).execute(new Void[0]);
            }
        } else {
            // 0 is Toast.LENGTH_SHORT; no task is created on this path.
            Toast.makeText(this.activity, "No file found to delete", 0).show();
        }
        // Closes the dialog after either branch, including the one where nothing was deleted.
        this.dialog.dismiss();
    }
}
