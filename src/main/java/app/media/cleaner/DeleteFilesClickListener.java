/*
 * Handles the confirm button of a delete dialog. With no files it only shows a short toast and
 * leaves the dialog open; otherwise it starts ClearSelectionTask over all files and closes the
 * dialog.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.checks.NullChecks;

public final class DeleteFilesClickListener implements View.OnClickListener {
    public final SelectionBussinessActivity activity;
    public final Dialog dialog;

    public DeleteFilesClickListener(SelectionBussinessActivity selectionBussinessActivity, Dialog dialog) {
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
        if (activity.allFiles.size() == 0) {
            Toast.makeText(activity, "No file found to delete", 0).show();
        } else {
            // API 30 and up passes the mode "above10" and older versions pass "below10"; the task
            // receives the same allFiles list in both cases.
            if (Build.VERSION.SDK_INT >= 30) {
                activity.new ClearSelectionTask(activity, "above10", activity.allFiles).execute(new Void[0]);
            } else {
                activity.new ClearSelectionTask(activity, "below10", activity.allFiles).execute(new Void[0]);
            }
            // The dialog closes only after the task has started and stays open in the empty case.
            dialog.dismiss();
        }
    }
}
