/*
 * Collects four unrelated click behaviours keyed by an action code. Code 0 forwards to
 * SProcessActivity's back handling. Code 1 toggles play and pause on VPreviewActivity. Code 2
 * dismisses a Dialog target. Any other code opens a delete confirmation on
 * SelectionBussinessActivity, but only when it has files to delete.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.checks.NullChecks;
import app.media.cleaner.DeleteFilesClickListener;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.activity.VPreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

/**
 * The target's runtime type has to match the code: an activity for 0, 1 and the default branch, a
 * Dialog for 2.
 */
public final class MiscClickListener implements View.OnClickListener {

    private final int action;
    private final Object target;


    /**
     * Typed Object because code 2 stores a Dialog rather than an activity.
     */
    public MiscClickListener(Object activity, int action) {
        this.action = action;
        this.target = activity;
    }

    public void onClick(View it) {

        switch (action) {
            case 0:
                SProcessActivity activity = (SProcessActivity)target;
                int initialValue = SProcessActivity.INITIAL_VALUE;
                NullChecks.checkParameterNotNull(activity, "this$0");

                // This routes the tap through the activity's normal back handling, so any override
                // there also applies.
                activity.onBackPressed();

                break;
            case 1:
                VPreviewActivity activity1 = (VPreviewActivity)target;

                // isPlaying decides the direction: true pauses and shows the button, false starts
                // playback and hides it, and the flag is updated in both cases.
                if (activity1.isPlaying) {
                    activity1.playButton.setVisibility(View.VISIBLE);
                    activity1.videoView.pause();
                    activity1.isPlaying = false;
                } else {
                    activity1.isPlaying = true;
                    activity1.videoView.start();
                    activity1.playButton.setVisibility(View.GONE);
                }

                break;
            case 2:
                // Used for a dialog's dismiss button; the target here is the dialog itself.
                Dialog dialog = (Dialog)target;
                NullChecks.checkParameterNotNull(dialog, "$dialog");
                dialog.dismiss();

                break;

            default:
                SelectionBussinessActivity activity2 = (SelectionBussinessActivity)target;
                NullChecks.checkParameterNotNull(activity2, "this$0");
                // With an empty allFiles list the click does nothing, so no confirmation appears
                // when there is nothing to delete.
                if (activity2.allFiles.size() > 0) {

                    final Dialog dialog7 = new Dialog(activity2);
                    dialog7.setContentView(R.layout.dialog_delete);
                    // Non-cancelable, so the dialog stays up until one of its two buttons handles
                    // the tap.
                    dialog7.setCancelable(false);
                    Window window7 = dialog7.getWindow();
                    NullChecks.checkNotNull(window7);
                    window7.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    final TextView textTitle7 = dialog7.findViewById(R.id.textTitle);
                    final TextView textMeg7 = dialog7.findViewById(R.id.txt);
                    final TextView yes7 = dialog7.findViewById(R.id.yes);
                    final TextView no7 = dialog7.findViewById(R.id.no);


                    textTitle7.setText("Delete");
                    textMeg7.setText("Are you sure you want to Delete..!!");
                    // "No" gets ActionClickListener5 with code 5 and "yes" gets
                    // DeleteFilesClickListener; both hold dialog7.
                    no7.setOnClickListener(new ActionClickListener5(dialog7,5));
                    yes7.setOnClickListener(new DeleteFilesClickListener(activity2, dialog7));
                    dialog7.show();

                }

        }





    }
}
