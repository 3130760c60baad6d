/*
 * Calls refreshCounts and then updateDeleteButtons on a SelectionBussinessActivity, in that order,
 * so the buttons are updated only after the counts are refreshed.
 */
package app.media.cleaner;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.checks.NullChecks;

public final class ReloadRunnable implements Runnable {
    public final SelectionBussinessActivity activity;

    public ReloadRunnable(SelectionBussinessActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        SelectionBussinessActivity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "this$0");
        activity.refreshCounts();
        activity.updateDeleteButtons();
    }
}
