/*
 * Confirms a delete for one of two screens, chosen by the type given at construction. Type 0
 * treats the stored activity as MediaVoiceFileActivity, starts its DeleteFilesTask with a mode
 * picked from the API level, then sets the selection bar to INVISIBLE and the top layout to
 * VISIBLE. Any other type treats it as SelectionBussinessActivity and deletes the sticker list
 * with that activity's counters and summary views, but only when the list is not empty. Both paths
 * dismiss the dialog last.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.util.ArrayList;

/**
 * Type and activity must match: type 0 needs a MediaVoiceFileActivity, any other type a
 * SelectionBussinessActivity, or the cast in onClick fails.
 */
public final class VoiceFileClickListener implements View.OnClickListener {
    /**
     * Stored as Object and cast per case in onClick.
     */
    public final Object activity;
    public final Dialog dialog;
    /**
     * 0 selects the voice-file path; every other value selects the business sticker path.
     */
    public final int type;

    /**
     * Accepts any AppCompatActivity; the concrete type is checked only by the cast when the button
     * is clicked.
     */
    public VoiceFileClickListener(AppCompatActivity appCompatActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = appCompatActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Throws ClassCastException if the activity is not a MediaVoiceFileActivity.
                MediaVoiceFileActivity mediaVoiceFileActivity = (MediaVoiceFileActivity) this.activity;
                Dialog dialog = this.dialog;
                MediaVoiceFileActivity.VoiceListHelper voiceListHelper = MediaVoiceFileActivity.listHelper;
                NullChecks.checkNotNullParameter(mediaVoiceFileActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                // API 30 and higher use "Above10"; 29 and lower use "Below10". The bar reset is
                // the same in both branches.
                if (Build.VERSION.SDK_INT > 29) {
                    mediaVoiceFileActivity.new DeleteFilesTask("Above10").execute(new Void[0]);
                    RelativeLayout relativeLayout = mediaVoiceFileActivity.selectItemLayout;
                    if (relativeLayout != null) {
                        // 4 is INVISIBLE, so the selection bar keeps its space while hidden.
                        relativeLayout.setVisibility(4);
                    }
                    RelativeLayout relativeLayout2 = mediaVoiceFileActivity.topLayout;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setVisibility(0);
                    }
                } else {
                    mediaVoiceFileActivity.new DeleteFilesTask("Below10").execute(new Void[0]);
                    RelativeLayout relativeLayout3 = mediaVoiceFileActivity.selectItemLayout;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setVisibility(4);
                    }
                    RelativeLayout relativeLayout4 = mediaVoiceFileActivity.topLayout;
                    if (relativeLayout4 != null) {
                        relativeLayout4.setVisibility(0);
                    }
                }
                dialog.dismiss();
                break;
            default:
                // Throws ClassCastException if the activity is not a SelectionBussinessActivity.
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.activity;
                Dialog dialog2 = this.dialog;
                boolean adShown = SelectionBussinessActivity.adShown;
                NullChecks.checkNotNullParameter(selectionBussinessActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog2, "$dialog");
                // With an empty sticker list no task starts, and the dialog is still dismissed
                // below.
                if (selectionBussinessActivity.stickerFiles.size() > 0) {
                    // ">= 30" here and "> 29" in case 0 split API levels at the same point.
                    if (Build.VERSION.SDK_INT >= 30) {
                        // checkNotNull is called on each of the four views before they are passed,
                        // and the count and size are read at click time.
                        ArrayList<String> stickersPath = selectionBussinessActivity.stickerFiles;
                        TextView stickerTotalSize = selectionBussinessActivity.sizeStickerText;
                        NullChecks.checkNotNull(stickerTotalSize);
                        TextView stickerNumbers = selectionBussinessActivity.stickerCountText;
                        NullChecks.checkNotNull(stickerNumbers);
                        TextView totalSize = selectionBussinessActivity.totalSizeText;
                        NullChecks.checkNotNull(totalSize);
                        TextView totalFiles = selectionBussinessActivity.fileCountText;
                        NullChecks.checkNotNull(totalFiles);
                        int stickerFileCount = selectionBussinessActivity.stickerCount;
                        long stickerFilesSize = selectionBussinessActivity.stickerSize;
                        // API 30 and higher delete through DeleteDocumentsTask with the "above10"
                        // mode.
                        selectionBussinessActivity.new DeleteDocumentsTask(selectionBussinessActivity, "above10", stickersPath, stickerTotalSize, stickerNumbers, totalSize, totalFiles, stickerFileCount, stickerFilesSize).execute(new Void[0]);
                    } else {
                        ArrayList<String> stickersPath = selectionBussinessActivity.stickerFiles;
                        TextView stickerTotalSize = selectionBussinessActivity.sizeStickerText;
                        NullChecks.checkNotNull(stickerTotalSize);
                        TextView stickerNumbers = selectionBussinessActivity.stickerCountText;
                        NullChecks.checkNotNull(stickerNumbers);
                        TextView totalSize = selectionBussinessActivity.totalSizeText;
                        NullChecks.checkNotNull(totalSize);
                        TextView totalFiles = selectionBussinessActivity.fileCountText;
                        NullChecks.checkNotNull(totalFiles);
                        int stickerFileCount = selectionBussinessActivity.stickerCount;
                        long stickerFilesSize = selectionBussinessActivity.stickerSize;
                        // API 29 and lower delete through DeleteFilesTask with the "below10" mode
                        // and the same arguments.
                        selectionBussinessActivity.new DeleteFilesTask(selectionBussinessActivity, "below10", stickersPath, stickerTotalSize, stickerNumbers, totalSize, totalFiles, stickerFileCount, stickerFilesSize).execute(new Void[0]);
                    }
                }
                // Runs whether or not a task was started.
                dialog2.dismiss();
                break;
        }
    }
}
