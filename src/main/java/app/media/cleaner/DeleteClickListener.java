/*
 * Confirms an image delete from SelectionSimpleActivity. When the activity's image path list is
 * not empty, onClick collects that list, four summary TextViews, the image count and the total
 * size, and hands them to one of two delete tasks chosen by the API level. When the list is empty
 * it shows a toast instead. The dialog is dismissed in both cases.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.util.ArrayList;

/**
 * Click handler for the delete dialog's confirm button; it keeps the activity and dialog given at
 * construction.
 */
public final class DeleteClickListener implements View.OnClickListener {
    /**
     * Supplies the paths, views and totals read at click time.
     */
    public final SelectionSimpleActivity activity;
    /**
     * Dialog dismissed at the end of every click.
     */
    public final Dialog dialog;

    public DeleteClickListener(SelectionSimpleActivity selectionSimpleActivity, Dialog dialog) {
        this.activity = selectionSimpleActivity;
        this.dialog = dialog;
    }

    /**
     * Picks the branch from the list size first, then from Build.VERSION.SDK_INT, so an empty list
     * never starts a task.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectionSimpleActivity activity = this.activity;
        Dialog dialog = this.dialog;
        boolean adShown = SelectionSimpleActivity.adShown;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        if (activity.imageFiles.size() > 0) {
            // Android 11 and later delete through scoped storage
            if (Build.VERSION.SDK_INT > 29) {
                // Both branches pass the same nine arguments; only the task class and the mode
                // string differ.
                ArrayList<String> filePaths = activity.imageFiles;
                TextView fileSize = activity.totalPhotoSize;
                NullChecks.checkNotNull(fileSize);
                TextView fileNumbers = activity.totalImageCount;
                NullChecks.checkNotNull(fileNumbers);
                TextView totalSize = activity.tvTotalData;
                NullChecks.checkNotNull(totalSize);
                TextView totalFiles = activity.filesCountText;
                NullChecks.checkNotNull(totalFiles);
                // Count and size are read from the activity at the moment of the click and passed
                // by value.
                int fileCount = activity.imageCount;
                long filesSize = activity.imageSize;
                activity.new DeleteAndRescanTask(activity, "above10", filePaths, fileSize, fileNumbers, totalSize, totalFiles, fileCount, filesSize).execute(new Void[0]);
            } else {
                ArrayList<String> filePaths = activity.imageFiles;
                TextView fileSize = activity.totalPhotoSize;
                NullChecks.checkNotNull(fileSize);
                TextView fileNumbers = activity.totalImageCount;
                NullChecks.checkNotNull(fileNumbers);
                TextView totalSize = activity.tvTotalData;
                NullChecks.checkNotNull(totalSize);
                TextView totalFiles = activity.filesCountText;
                NullChecks.checkNotNull(totalFiles);
                int fileCount = activity.imageCount;
                long filesSize = activity.imageSize;
                // API 29 and lower, for example API 29 itself, take this branch with the "below10"
                // mode string.
                activity.new DeleteBelow10Task(activity, "below10", filePaths, fileSize, fileNumbers, totalSize, totalFiles, fileCount, filesSize).execute(new Void[0]);
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "No file found to delete", 0).show();
        }
        // Runs after either branch, so the dialog closes whether a task started or only the toast
        // appeared.
        dialog.dismiss();
    }
}
