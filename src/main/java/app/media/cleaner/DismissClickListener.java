/*
 * Closes the dialog it was built with when the view is clicked. type selects one of two branches,
 * and each runs the same check on the dialog and then dismisses it, so every type value ends in a
 * dismiss.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.view.View;

import app.checks.NullChecks;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;
    public DismissClickListener(Dialog dialog,int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override public final void onClick(View view) {
        switch (type){
            case 0:
                Dialog dialog = this.dialog;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return ;
            default:
                Dialog dialog2 = this.dialog;
                NullChecks.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return ;
        }
    }


}
