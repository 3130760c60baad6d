/*
 * Handles the delete confirmation flow for several media screens, choosing the behaviour by an
 * action code. Code 0 dismisses a dialog held as the target. Codes 1 and 2 build the same
 * non-cancelable delete dialog on MediaDocumentActivity or MediaVideoActivity. In that dialog "no"
 * goes to DismissDialogClickListener and "yes" to DeleteConfirmListener, both with the matching
 * code 0 or 1. Any other code builds the dialog on SelectionBussinessActivity with
 * MultiClickListener and ShareDeleteClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.checks.NullChecks;
import app.media.cleaner.DeleteConfirmListener;
import app.media.cleaner.DismissDialogClickListener;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

/**
 * The target's runtime type must match the action code: a Dialog for 0, the document or video
 * activity for 1 or 2, and the business selection activity otherwise.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
    private final int action;
    private final Object target;

    /**
     * Typed Object rather than activity because code 0 stores a Dialog here.
     */
    public DeleteDialogClickListener(Object activity, int action) {
        this.action = action;
        this.target = activity;
    }
 public final void onClick(View it) {
     switch (action){
         case 0:
             // Code 0 closes the dialog it was given; this is the form used for a dialog's "no"
             // button.
             Dialog dialog = (Dialog)target;
             int initialValue = SProcessActivity.INITIAL_VALUE;
             NullChecks.checkParameterNotNull(dialog, "$dialog");
             dialog.dismiss();
             break;
         case 1:
             MediaDocumentActivity documentActivity =((MediaDocumentActivity)target);
             RelativeLayout selectLayout = MediaDocumentActivity.selectLayout;
             NullChecks.checkParameterNotNull(documentActivity, "this$0");
             final Dialog dialog1 = new Dialog(documentActivity);
             dialog1.setContentView(R.layout.dialog_delete);
             // The dialog is non-cancelable, so it closes only through its yes or no handlers.
             dialog1.setCancelable(false);
             Window windowc = dialog1.getWindow();
             NullChecks.checkNotNull(windowc);
             // The transparent window background lets the layout's own shape show without the
             // default dialog frame.
             windowc.setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
             final TextView textTitle = dialog1.findViewById(R.id.textTitle);
             final TextView textMeg = dialog1.findViewById(R.id.txt);
             final TextView yes = dialog1.findViewById(R.id.yes);
             final TextView no = dialog1.findViewById(R.id.no);


             textTitle.setText("Delete");
             textMeg.setText("Are you sure you want to Delete..!!");
             // Code 0 on both listeners ties them to the document screen; the video branch passes
             // 1 instead.
             no.setOnClickListener(new DismissDialogClickListener(dialog1, 0));
             yes.setOnClickListener(new DeleteConfirmListener(documentActivity, dialog1, 0));
             dialog1.show();

             break;
         case 2:
             MediaVideoActivity them = ((MediaVideoActivity)target);
             RelativeLayout selectLayout2 = MediaVideoActivity.selectLayout;
             NullChecks.checkParameterNotNull(them, "this$0");
             final Dialog dialog2 = new Dialog(them);
             dialog2.setContentView(R.layout.dialog_delete);
             dialog2.setCancelable(false);
             Window windowv = dialog2.getWindow();
             NullChecks.checkNotNull(windowv);
             windowv.setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
             final TextView textTitle2 = dialog2.findViewById(R.id.textTitle);
             final TextView textMeg2 = dialog2.findViewById(R.id.txt);
             final TextView yes2 = dialog2.findViewById(R.id.yes);
             final TextView no2 = dialog2.findViewById(R.id.no);


             textTitle2.setText("Delete");
             textMeg2.setText("Are you sure you want to Delete..!!");
             no2.setOnClickListener(new DismissDialogClickListener(dialog2, 1));
             // The yes listener gets the activity and the dialog, so it can act on that screen and
             // close this dialog.
             yes2.setOnClickListener(new DeleteConfirmListener(them, dialog2, 1));
             dialog2.show();

             break;
         default:
             // Every code other than 0, 1 and 2 lands here, so a wrong code casts to
             // SelectionBussinessActivity and can throw.
             SelectionBussinessActivity businessActivity =((SelectionBussinessActivity)target);
             NullChecks.checkParameterNotNull(businessActivity, "this$0");
             final Dialog dialog3 = new Dialog(businessActivity);
             dialog3.setContentView(R.layout.dialog_delete);
             dialog3.setCancelable(false);
             Window windowb = dialog3.getWindow();
             NullChecks.checkNotNull(windowb);
             windowb.setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
             final TextView textTitle3 = dialog3.findViewById(R.id.textTitle);
             final TextView textMeg3 = dialog3.findViewById(R.id.txt);
             final TextView yes3 = dialog3.findViewById(R.id.yes);
             final TextView no3 = dialog3.findViewById(R.id.no);


             textTitle3.setText("Delete");
             textMeg3.setText("Are you sure you want to Delete..!!");
             // This branch uses a different pair of listeners from the media branches, each built
             // with code 1.
             no3.setOnClickListener(new MultiClickListener(dialog3, 1));
             yes3.setOnClickListener(new ShareDeleteClickListener(businessActivity, dialog3, 1));
             dialog3.show();

             break;
     }

    }
}
