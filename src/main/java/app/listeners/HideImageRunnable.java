/*
 * Hides the play button of one of two activities when run, with the action code choosing which:
 * code 0 for DownloadMediaActivity and any other code for PreviewActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.PreviewActivity;

/**
 * A Runnable rather than a click listener, so it can be posted to run later, for example through a
 * view or handler post.
 */
public final class HideImageRunnable implements Runnable {

    private final int action;
    private final Object target;


    public HideImageRunnable(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    /**
     * The target must be the activity type matching the code, or the cast throws; GONE also frees
     * the button's layout space.
     */
    public void run(){
        switch(action) {

            case 0:
                DownloadMediaActivity activity1 = (DownloadMediaActivity)target;
                int initialValue = DownloadMediaActivity.initialValue;
                NullChecks.checkParameterNotNull(activity1, "this$0");
                activity1.playBtn.setVisibility(View.GONE);

                break;
            default:
                PreviewActivity activity2 = (PreviewActivity)target;
                int zero = PreviewActivity.ZERO;
                NullChecks.checkParameterNotNull(activity2, "this$0");
                activity2.playButton.setVisibility(View.GONE);

        }


    }
}
