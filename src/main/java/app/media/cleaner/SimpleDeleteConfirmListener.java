/*
 * Yes-button handler that deletes the audio files held by a SelectionSimpleActivity. With a
 * non-empty audioFiles list, it starts DeleteAndRescanTask above API 29 or DeleteBelow10Task
 * otherwise, passing the list, four checked fields, audioCount and audioSize. With an empty list,
 * it only shows a toast. The dialog is dismissed in both cases.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import app.checks.NullChecks;

public final class SimpleDeleteConfirmListener implements View.OnClickListener {
    public final SelectionSimpleActivity activity2;
    public final Dialog dialog2;

    public SimpleDeleteConfirmListener(SelectionSimpleActivity activity2, Dialog dialog2) {
        this.activity2 = activity2;
        this.dialog2 = dialog2;
    }

    @Override public final void onClick(View view) {
        SelectionSimpleActivity activity2 = this.activity2;
        Dialog dialog = this.dialog2;
        NullChecks.checkNotNullParameter(activity2, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        int audioCount=activity2.audioFiles.size();
        // Example: three queued audio files start a task, while zero shows "No file found to
        // delete" and starts nothing.
        if(audioCount > 0){
            if (Build.VERSION.SDK_INT > 29) {
                // The same four fields are checked in both branches before they are handed to the
                // task constructor.
                NullChecks.checkNotNull(activity2.totalAudioSize);
                NullChecks.checkNotNull(activity2.totalAudioCount);
                NullChecks.checkNotNull(activity2.tvTotalData);
                NullChecks.checkNotNull(activity2.filesCountText);
                activity2.new DeleteAndRescanTask(activity2,"above10", activity2.audioFiles,activity2.totalAudioSize,activity2.totalAudioCount,activity2.tvTotalData,activity2.filesCountText, activity2.audioCount,activity2.audioSize).execute();
            } else {
                NullChecks.checkNotNull(activity2.totalAudioSize);
                NullChecks.checkNotNull(activity2.totalAudioCount);
                NullChecks.checkNotNull(activity2.tvTotalData);
                NullChecks.checkNotNull(activity2.filesCountText);
                activity2.new DeleteBelow10Task(activity2, "below10", activity2.audioFiles,activity2.totalAudioSize, activity2.totalAudioCount, activity2.tvTotalData, activity2.filesCountText, activity2.audioCount, activity2.audioSize).execute();
            }
        }
        else {
            Toast.makeText(activity2, "No file found to delete", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
