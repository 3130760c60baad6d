/*
 * Closes the dialog it was built with when its view is clicked; the mode is stored and switched
 * on, but both branches just dismiss, so every mode value behaves the same.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
