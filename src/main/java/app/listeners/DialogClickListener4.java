/*
 * Click handler selected by an int id: id 0 picks the 20-second split option on the duration
 * screen, id 1 opens one fixed quote category, id 2 builds and shows a delete confirmation dialog
 * on the image cleaner screen, and any other id dismisses the Dialog stored as target. The target
 * is cast inside each branch, so its runtime type must match the id.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.checks.NullChecks;
import app.media.cleaner.DialogDismissClickListener;
import app.media.cleaner.MediaImageConfirmClickListener;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int id;
    public final Object target;

    public DialogClickListener4(Object target, int id) {
        this.id = id;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                final DurationActivity durationActivity = (DurationActivity) this.target;
                int i2 = DurationActivity.initialValue;
                NullChecks.checkNotNullParameter(durationActivity, "this$0");
                // The three option images act as a radio group: the value is stored first, then
                // only the second image is marked selected so the screen matches splitSeconds.
                durationActivity.splitSeconds = 20;
                durationActivity.getImage1().setSelected(false);
                durationActivity.getImage2().setSelected(true);
                durationActivity.getImage3().setSelected(false);
                return;
            case 1:
                QuotesHomeActivity quotesActivity = (QuotesHomeActivity) this.target;
                int i3 = QuotesHomeActivity.EMPTY_CODE;
                NullChecks.checkNotNullParameter(quotesActivity, "this$0");
                quotesActivity.openCategory("Clever");
                return;
            case 2:
                final MediaImageActivity imageActivity = (MediaImageActivity) this.target;
                RelativeLayout relativeLayout = MediaImageActivity.selectLayout;
                NullChecks.checkNotNullParameter(imageActivity, "this$0");
                final Dialog dialog = new Dialog(imageActivity);
                dialog.setContentView(R.layout.dialog_delete);
                // Non-cancelable, so the back key and outside touches do not close it; only the
                // yes or no buttons end the dialog.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // Throws if the dialog has no window; ColorDrawable(0) is fully transparent, so
                // the layout's own background and corners show through.
                NullChecks.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
                final TextView message = (TextView) dialog.findViewById(R.id.txt);
                TextView yes = (TextView) dialog.findViewById(R.id.yes);
                final TextView no = (TextView) dialog.findViewById(R.id.no);
                textTitle.setText("Delete");
                message.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(no);
                // No only dismisses, through DialogDismissClickListener with kind 0; yes goes to
                // MediaImageConfirmClickListener, which receives both the activity and this
                // dialog.
                no.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                NullChecks.checkNotNull(yes);
                yes.setOnClickListener(new MediaImageConfirmClickListener(imageActivity, dialog, 0));
                dialog.show();
                return;
            default:
                Dialog dialog2 = (Dialog) this.target;
                NullChecks.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
        }
    }

}
