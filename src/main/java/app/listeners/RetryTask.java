/*
 * Handles a failed split step on an SProcessActivity. It clears the splitting flag, then either
 * tries the next segment again or, once the attempt counter is above 5, stops with a toast and a
 * blocking error dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.SProcessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryTask implements Runnable {

    public final SProcessActivity activity;

    public RetryTask(SProcessActivity sProcessActivity) {
        this.activity = sProcessActivity;
    }

    @Override
    public final void run() {
        SProcessActivity sProcessActivity = this.activity;
        Intrinsics.checkNotNullParameter(sProcessActivity, "this$0");
        sProcessActivity.splitting = false;
        // Give up after more than five attempts
        if (sProcessActivity.segmentProgress > 5) {
            // 8 is View.GONE. This branch returns before the increment, so the counter stays above
            // 5 and any later run lands here again.
            sProcessActivity.getProgressBar().setVisibility(8);
            Toast.makeText(sProcessActivity, "Something went wrong, Please try later.", 0).show();
            Dialog d2 = new Dialog(sProcessActivity);
            d2.setContentView(R.layout.something_wrong);
            // Not cancelable: the dialog stays until code dismisses it, and yes is the only button
            // wired up.
            d2.setCancelable(false);
            TextView textView = (TextView) d2.findViewById(R.id.yes);
            Intrinsics.checkNotNull(textView);
            textView.setOnClickListener(new ActionClickListener2(sProcessActivity, 2));
            d2.show();
            return;
        }
        // Starting from 0, only the first retry shows this toast. Counter values 0 to 5 each
        // trigger a retry, so six retries happen before the seventh run gives up.
        if (sProcessActivity.segmentProgress < 1) {
            Toast.makeText(sProcessActivity, "Retrying....", 0).show();
        }
        sProcessActivity.segmentProgress++;
        sProcessActivity.splitNextSegment();
    }
}
