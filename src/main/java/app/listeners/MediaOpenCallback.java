/*
 * Runs after an interstitial ad closes and starts the next screen from the activity it was built
 * with. kind 0 treats host as MainActivity and opens StatusSaverHomeActivity. Any other value
 * treats host as SelectionSimpleActivity and opens MediaVideoActivity with path, isFrom and uri
 * extras. The string passed to onAdClosed is not read.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InterstitialManager;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

public final class MediaOpenCallback implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object host;

    public MediaOpenCallback(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.host = appCompatActivity;
    }

    @Override
    public final void onAdClosed(String str) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                int i = MainActivity.INITIAL_ZERO;
                mainActivity.startActivity(new Intent(mainActivity, StatusSaverHomeActivity.class));
                return;
            default:
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.host;
                Intent intent = new Intent(selectionSimpleActivity, MediaVideoActivity.class);
                File file = selectionSimpleActivity.videoDir;
                // path is the absolute path of videoDir, or a null extra when that directory is
                // unset; isFrom is a fixed package name and uri comes from waUri.
                selectionSimpleActivity.startActivity(intent.putExtra("path", file != null ? file.getAbsolutePath() : null).putExtra("isFrom", "com.whatsapp").putExtra("uri", selectionSimpleActivity.waUri));
                return;
        }
    }
}
