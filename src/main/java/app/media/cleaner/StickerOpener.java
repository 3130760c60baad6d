/*
 * Opens MediaStickerActivity once an interstitial ad reports that it has closed. The intent
 * carries the sticker folder's absolute path, or null when the folder is unset, the fixed source
 * "com.whatsapp" and the activity's waUri.
 */
package app.media.cleaner;

import android.content.Intent;

import app.util.InterstitialManager;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

/**
 * Callback handed to InterstitialManager so the screen opens only after the ad is gone.
 */
public final class StickerOpener implements InterstitialManager.AdCloseListener {
    public final SelectionSimpleActivity activity;

    public StickerOpener(SelectionSimpleActivity selectionSimpleActivity) {
        this.activity = selectionSimpleActivity;
    }

    @Override // app.util.InterstitialManager.AdCloseListener
    public final void onAdClosed(String str) {
        SelectionSimpleActivity activity = this.activity;
        boolean adShown = SelectionSimpleActivity.adShown;
        Intent intent = new Intent(activity, MediaStickerActivity.class);
        File file = activity.stickersDir;
        // The path extra is null when stickersDir is null, so the receiving screen must handle a
        // missing folder.
        activity.startActivity(intent.putExtra("path", file != null ? file.getAbsolutePath() : null).putExtra("isFrom", "com.whatsapp").putExtra("uri", activity.waUri));
    }
}
