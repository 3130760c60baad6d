/*
 * Calls refreshCounts on the given SelectionBussinessActivity, wrapped as a Runnable so the
 * refresh can be handed to anything that runs one; the activity is checked first.
 */
package app.media.cleaner;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.checks.NullChecks;

public final class RefreshRunnable implements Runnable {
    public final SelectionBussinessActivity activity2;

    public RefreshRunnable(SelectionBussinessActivity activity2) {
        this.activity2 = activity2;
    }

    @Override public final void run() {
        SelectionBussinessActivity activity2 = this.activity2;
        NullChecks.checkNotNullParameter(activity2, "this$0");
        activity2.refreshCounts();
    }
}
