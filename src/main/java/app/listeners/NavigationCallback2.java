/*
 * Runs after an interstitial ad closes and opens the follow-up screen from its host activity. kind
 * 0 starts MoreToolsActivity from MainActivity. Every other kind casts host to
 * SelectionBussinessActivity and starts MediaWallpaperActivity. The ad callback's string argument
 * is not read.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util.InterstitialManager;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;

public final class NavigationCallback2 implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object host;

    public NavigationCallback2(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.host = appCompatActivity;
    }

    @Override
    public final void onAdClosed(String str) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                int i = MainActivity.INITIAL_ZERO;
                mainActivity.startActivity(new Intent(mainActivity, MoreToolsActivity.class));
                return;
            default:
                // A host of any other type throws ClassCastException here when the ad closes.
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.host;
                Intent intent = new Intent(selectionBussinessActivity, MediaWallpaperActivity.class);
                File file = selectionBussinessActivity.wallpaperDir;
                // path falls back to a null extra when wallpaperDir is unset, isFrom carries a
                // fixed package name, and uri is taken from documentsUri.
                selectionBussinessActivity.startActivity(intent.putExtra("path", file != null ? file.getAbsolutePath() : null).putExtra("isFrom", "com.whatsapp.w4b").putExtra("uri", selectionBussinessActivity.documentsUri));
                return;
        }
    }
}
