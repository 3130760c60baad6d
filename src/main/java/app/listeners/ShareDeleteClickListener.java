/*
 * Shares a preview image or confirms deletion of business documents, chosen by the kind fixed at
 * construction. For kind 0 the host is the image path and extra is the PreviewActivity; any other
 * kind takes a SelectionBussinessActivity and its dialog, in that order. Sharing sends a
 * FileProvider content URI to a system chooser. Deletion starts one of two background tasks with
 * the activity's document list, four text views, count and size, then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;
import java.util.ArrayList;

import app.checks.NullChecks;
import app.util.AppUtils;

public final class ShareDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    /**
     * Second context object; like host, its type depends on the kind.
     */
    public final Object extra;

    public ShareDeleteClickListener(Object host, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                String path = (String) this.host;
                PreviewActivity previewActivity = (PreviewActivity) this.extra;
                int i = PreviewActivity.ZERO;
                NullChecks.checkNotNullParameter(path, "$path");
                NullChecks.checkNotNullParameter(previewActivity, "this$0");
                // isThrottled(1500) guards against rapid repeat taps; when it reports throttled,
                // the click does nothing.
                if (!AppUtils.companion.isThrottled(1500)) {
                    File imageFile = new File(path);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // Flag 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                    // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the receiving app can open the
                    // content URI.
                    shareIntent.setFlags(3);
                    // The authority passed is the package name, so it must match the authority
                    // declared for the FileProvider. A path outside the provider's configured
                    // roots makes getUriForFile throw IllegalArgumentException.
                    shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(previewActivity, previewActivity.getPackageName(), imageFile));
                    // The wildcard type lets the chooser offer any app that accepts images.
                    shareIntent.setType("image/*");
                    previewActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
                    return;
                }
                return;
            default:
                SelectionBussinessActivity businessActivity = (SelectionBussinessActivity) this.host;
                Dialog dialog = (Dialog) this.extra;
                NullChecks.checkNotNullParameter(businessActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                // With an empty document list no task starts, but the dialog is still dismissed
                // below.
                if (businessActivity.documentFiles.size() > 0) {
                    // API 30 and above uses DeleteDocumentsTask, and lower versions use
                    // DeleteFilesTask. Both receive the same views, count and size.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ArrayList<String> documentFiles = businessActivity.documentFiles;
                        TextView sizeDocumentText = businessActivity.sizeDocumentText;
                        NullChecks.checkNotNull(sizeDocumentText);
                        TextView documentCountText = businessActivity.documentCountText;
                        NullChecks.checkNotNull(documentCountText);
                        TextView totalSizeText = businessActivity.totalSizeText;
                        NullChecks.checkNotNull(totalSizeText);
                        TextView fileCountText = businessActivity.fileCountText;
                        NullChecks.checkNotNull(fileCountText);
                        int documentCount = businessActivity.documentCount;
                        long documentSize = businessActivity.documentSize;
                        // Both tasks are inner classes, so they are created through the activity
                        // instance. This branch passes the label "above10" and the other
                        // "below10"; the remaining arguments are the same.
                        businessActivity.new DeleteDocumentsTask(businessActivity, "above10", documentFiles, sizeDocumentText, documentCountText, totalSizeText, fileCountText, documentCount, documentSize).execute(new Void[0]);
                    } else {
                        ArrayList<String> documentFiles = businessActivity.documentFiles;
                        TextView sizeDocumentText = businessActivity.sizeDocumentText;
                        NullChecks.checkNotNull(sizeDocumentText);
                        TextView documentCountText = businessActivity.documentCountText;
                        NullChecks.checkNotNull(documentCountText);
                        TextView totalSizeText = businessActivity.totalSizeText;
                        NullChecks.checkNotNull(totalSizeText);
                        TextView fileCountText = businessActivity.fileCountText;
                        NullChecks.checkNotNull(fileCountText);
                        int documentCount = businessActivity.documentCount;
                        long documentSize = businessActivity.documentSize;
                        businessActivity.new DeleteFilesTask(businessActivity, "below10", documentFiles, sizeDocumentText, documentCountText, totalSizeText, fileCountText, documentCount, documentSize).execute(new Void[0]);
                    }
                }
                // The dialog closes right after the task is started, on both paths.
                dialog.dismiss();
        }
    }
}
