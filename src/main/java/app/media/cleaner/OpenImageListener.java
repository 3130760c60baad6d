/*
 * When an interstitial ad closes, opens MediaImageActivity for the activity's images directory;
 * the message argument is not read.
 */
package app.media.cleaner;

import android.content.Intent;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;

import app.util.InterstitialManager;

public final class OpenImageListener implements InterstitialManager.AdCloseListener {
    public final SelectionBussinessActivity activity;

    public OpenImageListener(SelectionBussinessActivity selectionBussinessActivity) {
        activity = selectionBussinessActivity;
    }

    @Override 
    public final void onAdClosed(String message) {
        SelectionBussinessActivity activity = this.activity;
        boolean adShown = SelectionBussinessActivity.adShown;
        Intent intent = new Intent(activity, MediaImageActivity.class);
        File file = activity.imagesDir;
        // When imagesDir is null, the path extra is stored as null rather than left out.
        Intent withPath = intent.putExtra("path", file != null ? file.getAbsolutePath() : null);
        // The started activity receives path, a fixed isFrom value and documentsUri as extras.
        activity.startActivity(withPath.putExtra("isFrom", "com.whatsapp.w4b").putExtra("uri", activity.documentsUri));
    }
}
