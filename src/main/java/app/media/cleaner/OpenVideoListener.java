/*
 * When an interstitial ad closes, opens MediaVideoActivity for the activity's video directory; the
 * message argument is not read.
 */
package app.media.cleaner;

import android.content.Intent;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;

import app.util.InterstitialManager;

public final class OpenVideoListener implements InterstitialManager.AdCloseListener {
    public final SelectionBussinessActivity activity;

    public OpenVideoListener(SelectionBussinessActivity selectionBussinessActivity) {
        activity = selectionBussinessActivity;
    }

    @Override 
    public final void onAdClosed(String message) {
        SelectionBussinessActivity activity = this.activity;
        boolean adShown = SelectionBussinessActivity.adShown;
        Intent intent = new Intent(activity, MediaVideoActivity.class);
        File file = activity.videoDir;
        // When videoDir is null, the path extra is stored as null rather than left out.
        Intent withPath = intent.putExtra("path", file != null ? file.getAbsolutePath() : null);
        // The started activity receives path, a fixed isFrom value and documentsUri as extras.
        activity.startActivity(withPath.putExtra("isFrom", "com.whatsapp.w4b").putExtra("uri", activity.documentsUri));
    }
}
