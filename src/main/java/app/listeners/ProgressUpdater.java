/*
 * Runnable that writes one progress value into the processing screen's progress bar when run.
 */
package app.listeners;

import com.calbedor.directchatforwa.activity.SProcessActivity;

import app.checks.NullChecks;

public final class ProgressUpdater implements Runnable {
    public final SProcessActivity activity;
    public final double progress;

    @Override
    public final void run() {
        SProcessActivity activity = this.activity;
        double progress = this.progress;
        NullChecks.checkNotNullParameter(activity, "this$0");
        // The value is scaled by 100 and cast, which truncates: 0.456 becomes 45, and 1.0 becomes
        // 100.
        activity.getProgressBar().setProgress((int) (progress * 100));
    }

    public ProgressUpdater(SProcessActivity activity, double progress) {
        this.activity = activity;
        this.progress = progress;
    }
}
