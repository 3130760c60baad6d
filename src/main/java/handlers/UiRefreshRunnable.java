package handlers;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

/**
 * Posted to the main thread by the cleaner's delete tasks: shows or hides each category's delete
 * icon and the delete-all button from the current counts. The kind tells which task posted it
 * (1 delete-all, 2 a single category); both refresh the same way.
 */
public final class UiRefreshRunnable implements Runnable {
    public final SelectionSimpleActivity activity;
    public final int kind;

    public UiRefreshRunnable(SelectionSimpleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.updateButtonVisibility();
    }
}
