/*
 * Handles three button actions chosen by the kind code: sharing every processed video, toggling
 * playback in the video preview, and confirming deletion of business-selection images. The target
 * is accepted as an AppCompatActivity and cast by kind to SProcessActivity, VPreviewActivity or
 * SelectionBussinessActivity; a mismatch throws ClassCastException. Any kind other than 0 or 1
 * takes the delete branch.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.checks.NullChecks;
import app.media.cleaner.DialogDismissClickListener;
import app.media.cleaner.MediaImageConfirmClickListener;
import models.VideoItem;
import app.util.AppUtils;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.activity.VPreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;
import java.util.ArrayList;

public final class ShareDeleteClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ShareDeleteClickListener2(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                SProcessActivity sProcessActivity = (SProcessActivity) this.target;
                int i3 = SProcessActivity.INITIAL_VALUE;
                NullChecks.checkNotNullParameter(sProcessActivity, "this$0");
                AppUtils.Companion companion = AppUtils.companion;
                if (!companion.isThrottled(1500L)) {
                    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                    intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                    intent.setType("video/*");
                    ArrayList arrayList = new ArrayList();
                    // Each path becomes a content URI through FileProvider, with the package name
                    // as authority. FileProvider throws IllegalArgumentException for a file
                    // outside its configured paths, and a null path fails checkNotNull. An empty
                    // videoItems list still opens the chooser, with no streams attached.
                    for (VideoItem videoItem : sProcessActivity.videoItems) {
                        String path = videoItem.getPath();
                        NullChecks.checkNotNull(path);
                        File file = new File(path);
                        arrayList.add(FileProvider.getUriForFile(sProcessActivity, sProcessActivity.getPackageName(), file));
                    }
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    // createChooser makes the user pick a target every time instead of going to a
                    // default app.
                    sProcessActivity.startActivity(Intent.createChooser(intent, "Share with"));
                    return;
                }
                return;
            case 1:
                VPreviewActivity vPreviewActivity = (VPreviewActivity) this.target;
                // While playing, the click shows the play button (VISIBLE, 0) and pauses; while
                // stopped, it starts the video and removes the button (GONE, 8). The isPlaying
                // flag flips in step, and these fields are used without null checks.
                if (vPreviewActivity.isPlaying) {
                    vPreviewActivity.playButton.setVisibility(0);
                    vPreviewActivity.videoView.pause();
                    vPreviewActivity.isPlaying = false;
                    return;
                }
                vPreviewActivity.isPlaying = true;
                vPreviewActivity.videoView.start();
                vPreviewActivity.playButton.setVisibility(8);
                return;
            default:
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.target;
                NullChecks.checkNotNullParameter(selectionBussinessActivity, "this$0");
                // With no image files the click does nothing. Otherwise a non-cancelable
                // confirmation dialog opens, and its buttons are the only way to close it.
                if (selectionBussinessActivity.imageFiles.size() > 0) {
                    Dialog dialog = new Dialog(selectionBussinessActivity);
                    dialog.setContentView(R.layout.dialog_delete);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    NullChecks.checkNotNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    TextView titleText = (TextView) dialog.findViewById(R.id.textTitle);
                    TextView messageText = (TextView) dialog.findViewById(R.id.txt);
                    TextView yesButton = (TextView) dialog.findViewById(R.id.yes);
                    TextView noButton = (TextView) dialog.findViewById(R.id.no);
                    titleText.setText("Delete");
                    messageText.setText("Are you sure you want to Delete..!!");
                    NullChecks.checkNotNull(noButton);
                    noButton.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                    NullChecks.checkNotNull(yesButton);
                    // Yes passes the activity and dialog, with kind 1, to
                    // MediaImageConfirmClickListener; no goes to DialogDismissClickListener with
                    // kind 1.
                    yesButton.setOnClickListener(new MediaImageConfirmClickListener(selectionBussinessActivity, dialog, 1));
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
