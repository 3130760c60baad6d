/*
 * Confirms deletion of the video files. When the list is not empty, it starts a delete task chosen
 * by API level and gives it the file list, the video size and count labels, the shared total size
 * and file count labels, and the current video count and size. The dialog closes in every case.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.util.ArrayList;

import app.checks.NullChecks;

public final class ListTaskClickListener implements View.OnClickListener {
    public final SelectionBussinessActivity activity;
    public final Dialog dialog;

    public ListTaskClickListener(SelectionBussinessActivity selectionBussinessActivity, Dialog dialog) {
        activity = selectionBussinessActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SelectionBussinessActivity activity = this.activity;
        Dialog dialog = this.dialog;
        boolean adShown = SelectionBussinessActivity.adShown;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        // An empty videoFiles list skips the task, so the click only closes the dialog.
        if (activity.videoFiles.size() > 0) {
            // API 30 and up uses DeleteDocumentsTask with mode "above10"; older versions use
            // DeleteFilesTask with "below10", with the same remaining arguments.
            if (Build.VERSION.SDK_INT >= 30) {
                ArrayList<String> files = activity.videoFiles;
                TextView sizeText = activity.sizeVideoText;
                NullChecks.checkNotNull(sizeText);
                TextView countText = activity.videoCountText;
                NullChecks.checkNotNull(countText);
                TextView totalSizeText = activity.totalSizeText;
                NullChecks.checkNotNull(totalSizeText);
                TextView fileCountText = activity.fileCountText;
                NullChecks.checkNotNull(fileCountText);
                // videoCount and videoSize are read from the activity at click time and passed
                // along with the four labels.
                activity.new DeleteDocumentsTask(activity, "above10", files, sizeText, countText, totalSizeText, fileCountText, activity.videoCount, activity.videoSize).execute(new Void[0]);
            } else {
                ArrayList<String> files = activity.videoFiles;
                TextView sizeText = activity.sizeVideoText;
                NullChecks.checkNotNull(sizeText);
                TextView countText = activity.videoCountText;
                NullChecks.checkNotNull(countText);
                TextView totalSizeText = activity.totalSizeText;
                NullChecks.checkNotNull(totalSizeText);
                TextView fileCountText = activity.fileCountText;
                NullChecks.checkNotNull(fileCountText);
                activity.new DeleteFilesTask(activity, "below10", files, sizeText, countText, totalSizeText, fileCountText, activity.videoCount, activity.videoSize).execute(new Void[0]);
            }
        }
        // Runs whether or not a task was started, including when the list is empty.
        dialog.dismiss();
    }
}
