/*
 * Closes a dialog on click without doing anything else. The type given at construction selects the
 * case, but both cases only dismiss the dialog, so the cancel buttons of the voice and business
 * screens can share this class.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.view.View;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

/**
 * One listener class serves both screens; type 0 is used for MediaVoiceFileActivity and any other
 * value for SelectionBussinessActivity.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DismissDialogListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type other than 0, for example 1 or -1, falls to default, which does the same
        // dismiss.
        switch (this.type) {
            case 0:
                Dialog dialog = this.dialog;
                MediaVoiceFileActivity.VoiceListHelper voiceListHelper = MediaVoiceFileActivity.listHelper;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                Dialog dialog2 = this.dialog;
                boolean adShown = SelectionBussinessActivity.adShown;
                NullChecks.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                break;
        }
    }
}
