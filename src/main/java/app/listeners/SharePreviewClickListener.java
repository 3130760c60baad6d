/*
 * Shares the previewed video through the system chooser. It pauses playback first and passes the
 * file as a FileProvider content URI.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.util.AppUtils;
import com.calbedor.directchatforwa.activity.PreviewActivity;

import java.io.File;

public final class SharePreviewClickListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final String path;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewActivity previewActivity = this.activity;
        String path = this.path;
        int zero = PreviewActivity.ZERO;
        // The share runs only when AppUtils.companion.isDebounced(1500L) returns false. Otherwise
        // the click does nothing.
        if (!AppUtils.companion.isDebounced(1500L)) {
            VideoView videoView = previewActivity.videoView;
            videoView.pause();
            File file = new File(path);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the content URI.
            intent.setFlags(1);
            // The package name is used as the FileProvider authority, so a provider with that
            // authority must be declared. The file must lie under its configured paths, or
            // getUriForFile throws IllegalArgumentException.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(previewActivity, previewActivity.getPackageName(), file));
            intent.setType("video/*");
            previewActivity.startActivity(Intent.createChooser(intent, "Share with"));
        }
    }

    public SharePreviewClickListener(PreviewActivity previewActivity, String path) {
        this.activity = previewActivity;
        this.path = path;
    }
}
