/*
 * Dispatches a view click to one of four behaviours chosen by the integer kind fixed at
 * construction, casting the stored host to the activity type that kind expects. Kind 0 and any
 * value outside 0..2 both build the same non-cancelable confirmation dialog from the dialog_delete
 * layout, titled "Delete". Each wires the dialog's no and yes views to separate listeners built
 * from that dialog. Kind 1 finishes the host and kind 2 routes to its back handling. Each branch
 * casts the host without checking, so the kind and host must match.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import app.checks.NullChecks;
import app.media.cleaner.ListTaskClickListener3;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 builds the preview delete dialog, 1 finishes, 2 goes back,
     * and anything else builds the selection delete dialog.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch, so a host whose class does not match the kind's expected
     * activity throws ClassCastException on click.
     */
    public final Object host;

    public ActionClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        host = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PreviewActivity previewActivity = (PreviewActivity) this.host;
                int i = PreviewActivity.ZERO;
                NullChecks.checkNotNullParameter(previewActivity, "this$0");
                Dialog dialog = new Dialog(previewActivity);
                dialog.setContentView(R.layout.dialog_delete);
                // Not cancelable, so a back press or an outside touch cannot close it; only the
                // listeners on the no and yes views can end it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                // Color value 0 is fully transparent, so the layout's own background shows instead
                // of the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                View titleView = dialog.findViewById(R.id.textTitle);
                View messageView = dialog.findViewById(R.id.txt);
                View yesView = dialog.findViewById(R.id.yes);
                View noView = dialog.findViewById(R.id.no);
                ((TextView) titleView).setText("Delete");
                ((TextView) messageView).setText("Are you sure you want to Delete..!!");
                // The no view gets a listener built from this dialog with kind 2, and the yes view
                // one built from the host and the dialog. Both are attached before show, so the
                // first tap is handled.
                NullChecks.checkNotNull(noView);
                ((TextView) noView).setOnClickListener(new MultiClickListener2(dialog, 2));
                NullChecks.checkNotNull(yesView);
                ((TextView) yesView).setOnClickListener(new DeleteFileClickListener(previewActivity, dialog));
                dialog.show();
                return;
            case 1:
                MediaDocumentActivity documentActivity = (MediaDocumentActivity) this.host;
                NullChecks.checkNotNullParameter(documentActivity, "this$0");
                // Ends the host activity directly, without the back-press handling that kind 2
                // uses.
                documentActivity.finish();
                return;
            case 2:
                MediaVideoActivity videoActivity = (MediaVideoActivity) this.host;
                NullChecks.checkNotNullParameter(videoActivity, "this$0");
                // Goes through onBackPressed, so any back override in the host runs.
                videoActivity.onBackPressed();
                return;
            // Any kind other than 0, 1 or 2, negatives included, lands here and expects a
            // SelectionBussinessActivity host.
            default:
                SelectionBussinessActivity businessActivity = (SelectionBussinessActivity) this.host;
                NullChecks.checkNotNullParameter(businessActivity, "this$0");
                Dialog confirmDialog = new Dialog(businessActivity);
                confirmDialog.setContentView(R.layout.dialog_delete);
                confirmDialog.setCancelable(false);
                Window dialogWindow = confirmDialog.getWindow();
                NullChecks.checkNotNull(dialogWindow);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                View confirmTitleView = confirmDialog.findViewById(R.id.textTitle);
                View confirmMessageView = confirmDialog.findViewById(R.id.txt);
                View confirmYesView = confirmDialog.findViewById(R.id.yes);
                View confirmNoView = confirmDialog.findViewById(R.id.no);
                ((TextView) confirmTitleView).setText("Delete");
                ((TextView) confirmMessageView).setText("Are you sure you want to Delete..!!");
                // The dialog setup matches kind 0, but here the no view gets a
                // PlaybackClickListener with kind 3 and the yes view a ListTaskClickListener3
                // built from the host and this dialog.
                NullChecks.checkNotNull(confirmNoView);
                ((TextView) confirmNoView).setOnClickListener(new PlaybackClickListener(confirmDialog, 3));
                NullChecks.checkNotNull(confirmYesView);
                ((TextView) confirmYesView).setOnClickListener(new ListTaskClickListener3(businessActivity, confirmDialog));
                confirmDialog.show();
                return;
        }
    }
}
