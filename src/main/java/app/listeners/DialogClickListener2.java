/*
 * Handles two click behaviours by action code. Code 0 dismisses a Dialog stored as the target. Any
 * other code builds a non-cancelable delete confirmation dialog on SelectionSimpleActivity, with
 * "no" handled by ActionClickListener7 code 4 and "yes" by SimpleDeleteConfirmListener.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.checks.NullChecks;
import app.media.cleaner.SimpleDeleteConfirmListener;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

/**
 * The constructor takes Object because the target is a Dialog for code 0 and a
 * SelectionSimpleActivity for every other code.
 */
public final class DialogClickListener2 implements View.OnClickListener {

    private final int action;
    private final Object target;

    public DialogClickListener2(Object activity, int action) {
        this.action = action;
        this.target = activity;
    }

    public final void onClick(View it) {
        switch (action) {
            case 0:
                // This branch closes the dialog that was passed in and touches no activity.
                Dialog dialog6 = (Dialog)target;
                int initialZero = MainActivity.INITIAL_ZERO;
                NullChecks.checkParameterNotNull(dialog6, "$dialog");
                dialog6.dismiss();
                break;
            default:
                SelectionSimpleActivity activity = (SelectionSimpleActivity)target;
                NullChecks.checkParameterNotNull(activity, "this$0");
                final Dialog dialog8 = new Dialog(activity);
                dialog8.setContentView(R.layout.dialog_delete);
                // Back presses and outside taps are ignored, so the dialog closes only through its
                // yes or no buttons.
                dialog8.setCancelable(false);
                Window window8 = dialog8.getWindow();
                NullChecks.checkNotNull(window8);
                window8.setBackgroundDrawable(new ColorDrawable (Color.TRANSPARENT));
                final TextView textTitle8 = dialog8.findViewById(R.id.textTitle);
                final TextView textMeg8 = dialog8.findViewById(R.id.txt);
                final TextView yes8 = dialog8.findViewById(R.id.yes);
                final TextView no8 = dialog8.findViewById(R.id.no);


                textTitle8.setText("Delete");
                textMeg8.setText("Are you sure you want to Delete..!!");
                // Both handlers are given dialog8, so either one works on this dialog instance.
                no8.setOnClickListener(new  ActionClickListener7(dialog8, 4));
                yes8.setOnClickListener(new SimpleDeleteConfirmListener(activity, dialog8));
                dialog8.show();


        }




    }

}
