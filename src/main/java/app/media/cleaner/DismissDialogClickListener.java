/*
 * Closes the held dialog when the view is clicked. The kind value selects the document branch or
 * the video branch, and each branch ends by dismissing the same dialog and returning.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;

import app.checks.NullChecks;

public final class DismissDialogClickListener implements View.OnClickListener {
    // 0 for the document screen, any other value for the video screen.
    public final int kind;
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout relativeLayout;
        // Any kind other than 0 falls to the default branch, so the values 1 and 5 behave the
        // same.
        switch (this.kind) {
            case 0:
                Dialog documentDialog = this.dialog;
                relativeLayout = MediaDocumentActivity.selectLayout;
                NullChecks.checkNotNullParameter(documentDialog, "$dialog");
                documentDialog.dismiss();
                return;
            default:
                Dialog videoDialog = this.dialog;
                relativeLayout = MediaVideoActivity.selectLayout;
                NullChecks.checkNotNullParameter(videoDialog, "$dialog");
                videoDialog.dismiss();
                return;
        }
    }
}
