/*
 * Refreshes SelectionSimpleActivity from a posted Runnable: it calls resetAndScan and then
 * updateButtonVisibility on the activity given at construction, in that order.
 */
package app.media.cleaner;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

/**
 * Holds only the activity reference; each run repeats the same two calls.
 */
public final class SelectionRefreshTask implements Runnable {
    public final SelectionSimpleActivity activity;

    public SelectionRefreshTask(SelectionSimpleActivity selectionSimpleActivity) {
        this.activity = selectionSimpleActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelectionSimpleActivity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "this$0");
        boolean adShown = SelectionSimpleActivity.adShown;
        activity.resetAndScan();
        activity.updateButtonVisibility();
    }
}
