/*
 * Handles a click in one of three ways chosen by the kind set at construction, casting the shared
 * host object to what that kind needs. Kind 0 shows the preview's play button and schedules a
 * runnable three seconds later on the current looper. Kind 1 dismisses a dialog. Any other kind
 * builds a non-cancelable confirmation dialog titled "Delete" and wires its no and yes views.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;
import app.checks.NullChecks;
import app.media.cleaner.DeleteConfirmClickListener;
import app.media.cleaner.DismissClickListener;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    /**
     * The host is untyped: it must be a PreviewActivity for kind 0, a Dialog for kind 1 and a
     * SelectionSimpleActivity otherwise, or the cast throws ClassCastException on click.
     */
    public MultiClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PreviewActivity previewActivity = (PreviewActivity) this.host;
                int i = PreviewActivity.ZERO;
                NullChecks.checkNotNullParameter(previewActivity, "this$0");
                ImageView imageView = previewActivity.playButton;
                NullChecks.checkNotNull(imageView);
                // Visibility 0 is View.VISIBLE.
                imageView.setVisibility(0);
                // myLooper returns the calling thread's looper, and click callbacks run on the
                // main thread, so the delayed runnable is posted back to it.
                Looper myLooper = Looper.myLooper();
                NullChecks.checkNotNull(myLooper);
                // The HideImageRunnable is built with kind 1 and runs 3000 ms later. Each click
                // posts another one, and nothing here removes earlier posts.
                new Handler(myLooper).postDelayed(new HideImageRunnable(previewActivity, 1), 3000);
                return;
            case 1:
                Dialog dialog = (Dialog) this.host;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                SelectionSimpleActivity selectionActivity = (SelectionSimpleActivity) this.host;
                NullChecks.checkNotNullParameter(selectionActivity, "this$0");
                Dialog confirmDialog = new Dialog(selectionActivity);
                confirmDialog.setContentView(R.layout.dialog_delete);
                confirmDialog.setCancelable(false);
                Window window = confirmDialog.getWindow();
                NullChecks.checkNotNull(window);
                // Color value 0 is fully transparent, so only the layout's own background is
                // drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
                View titleView = confirmDialog.findViewById(R.id.textTitle);
                View messageView = confirmDialog.findViewById(R.id.txt);
                View yesView = confirmDialog.findViewById(R.id.yes);
                View noView = confirmDialog.findViewById(R.id.no);
                ((TextView) titleView).setText("Delete");
                ((TextView) messageView).setText("Are you sure you want to Delete..!!");
                // The no view gets a DismissClickListener and the yes view a
                // DeleteConfirmClickListener, both built with this dialog and kind 1, before the
                // dialog is shown.
                NullChecks.checkNotNull(noView);
                ((TextView) noView).setOnClickListener(new DismissClickListener(confirmDialog, 1));
                NullChecks.checkNotNull(yesView);
                ((TextView) yesView).setOnClickListener(new DeleteConfirmClickListener(selectionActivity, confirmDialog, 1));
                confirmDialog.show();
        }
    }
}
