/*
 * Deletes the previewed file once the user confirms, closes the dialog, and leaves the preview
 * screen through back navigation.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.calbedor.directchatforwa.activity.PreviewActivity;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;
        Dialog dialog = this.dialog;
        int zero = PreviewActivity.ZERO;
        String path = previewActivity.filePath;
        // The result of delete is not checked. The dialog is dismissed and onBackPressed runs
        // whether or not the file was removed.
        new File(path).delete();
        dialog.dismiss();
        previewActivity.onBackPressed();
    }

    public DeleteFileClickListener(PreviewActivity previewActivity, Dialog dialog) {
        this.activity = previewActivity;
        this.dialog = dialog;
    }
}
