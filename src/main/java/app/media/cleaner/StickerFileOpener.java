/*
 * Ad-close callback for InterstitialManager that opens MediaStickerActivity from a
 * SelectionBussinessActivity. It passes the sticker folder path, a source package name and the
 * activity's documentsUri as extras.
 */
package app.media.cleaner;

import android.content.Intent;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class StickerFileOpener implements InterstitialManager.AdCloseListener {
    public final SelectionBussinessActivity activity;

    public StickerFileOpener(SelectionBussinessActivity activity) {
        this.activity = activity;
    }

    /**
     * The string handed in by the ad manager is ignored, so the same screen opens whatever value
     * arrives.
     */
    @Override public final void onAdClosed(String str) {
        SelectionBussinessActivity activity = this.activity;
        NullChecks.checkNotNullParameter(activity, "this$0");
        // path is null when stickerDir is not set; isFrom names the business app's package, and
        // uri is forwarded as-is.
        activity.startActivity(new Intent(activity, MediaStickerActivity.class).
                putExtra("path", activity.stickerDir != null ? activity.stickerDir.getAbsolutePath() : null).
                putExtra("isFrom", "com.whatsapp.w4b").
                putExtra("uri", activity.documentsUri));
    }
}
