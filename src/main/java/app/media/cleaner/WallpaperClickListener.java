/*
 * Confirms a wallpaper delete for one of two screens, chosen by the type given at construction.
 * Type 0 treats the stored activity as MediaWallpaperActivity, starts its DeleteWallpapersTask
 * with a mode picked from the API level, and resets that activity's bars. Any other type treats it
 * as SelectionBussinessActivity and deletes its wallpaper list with the matching counters and
 * summary views, but only when the list is not empty. The dialog is dismissed at the end of both
 * paths.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.checks.NullChecks;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.util.ArrayList;

/**
 * Type and activity must match: type 0 needs a MediaWallpaperActivity, any other type a
 * SelectionBussinessActivity, or the cast in onClick fails.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    /**
     * Stored as Object and cast per case in onClick.
     */
    public final Object activity;
    public final Dialog dialog;
    /**
     * 0 selects the wallpaper-screen path; every other value selects the business-screen path.
     */
    public final int type;

    /**
     * Accepts any AppCompatActivity; the concrete type is checked only by the cast on click.
     */
    public WallpaperClickListener(AppCompatActivity appCompatActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = appCompatActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Throws ClassCastException if the activity is not a MediaWallpaperActivity.
                MediaWallpaperActivity mediaWallpaperActivity = (MediaWallpaperActivity) this.activity;
                Dialog dialog = this.dialog;
                MediaWallpaperActivity.Companion companion = MediaWallpaperActivity.companion;
                NullChecks.checkNotNullParameter(mediaWallpaperActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                // API 30 and higher pass "Above10"; 29 and lower pass "Below10". The bar reset is
                // the same in both branches.
                if (Build.VERSION.SDK_INT > 29) {
                    mediaWallpaperActivity.new DeleteWallpapersTask("Above10").execute(new Void[0]);
                    // selectItemLayout and topBarLayout are static fields of MediaWallpaperActivity. They
                    // are reset right after execute() returns, before the delete finishes.
                    RelativeLayout relativeLayout = MediaWallpaperActivity.selectItemLayout;
                    if (relativeLayout != null) {
                        relativeLayout.setVisibility(4);
                    }
                    RelativeLayout relativeLayout2 = MediaWallpaperActivity.topBarLayout;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setVisibility(0);
                    }
                } else {
                    mediaWallpaperActivity.new DeleteWallpapersTask("Below10").execute(new Void[0]);
                    // 4 is INVISIBLE and 0 is VISIBLE, matching the branch above.
                    RelativeLayout relativeLayout3 = MediaWallpaperActivity.selectItemLayout;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setVisibility(4);
                    }
                    RelativeLayout relativeLayout4 = MediaWallpaperActivity.topBarLayout;
                    if (relativeLayout4 != null) {
                        relativeLayout4.setVisibility(0);
                    }
                }
                // Case 0 has no empty-list check, so the task starts whenever the confirm button
                // is clicked.
                dialog.dismiss();
                break;
            default:
                // Throws ClassCastException if the activity is not a SelectionBussinessActivity.
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.activity;
                Dialog dialog2 = this.dialog;
                boolean adShown = SelectionBussinessActivity.adShown;
                NullChecks.checkNotNullParameter(selectionBussinessActivity, "this$0");
                NullChecks.checkNotNullParameter(dialog2, "$dialog");
                // With no wallpaper paths no task starts, but the dialog is still dismissed.
                if (selectionBussinessActivity.wallpaperFiles.size() > 0) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // checkNotNull is called on each of the four summary views before they are
                        // passed on; the count and size are read at click time.
                        ArrayList<String> wallpaperPath = selectionBussinessActivity.wallpaperFiles;
                        TextView sizeWallpaper = selectionBussinessActivity.sizeWallpaperText;
                        NullChecks.checkNotNull(sizeWallpaper);
                        TextView numberWallpapers = selectionBussinessActivity.wallpaperCountText;
                        NullChecks.checkNotNull(numberWallpapers);
                        TextView totalSize = selectionBussinessActivity.totalSizeText;
                        NullChecks.checkNotNull(totalSize);
                        TextView totalFiles = selectionBussinessActivity.fileCountText;
                        NullChecks.checkNotNull(totalFiles);
                        int wallpaperFileCount = selectionBussinessActivity.wallpaperCount;
                        long wallpaperFilesSize = selectionBussinessActivity.wallpaperSize;
                        // API 30 and higher delete through DeleteDocumentsTask with the "above10"
                        // mode.
                        selectionBussinessActivity.new DeleteDocumentsTask(selectionBussinessActivity, "above10", wallpaperPath, sizeWallpaper, numberWallpapers, totalSize, totalFiles, wallpaperFileCount, wallpaperFilesSize).execute(new Void[0]);
                    } else {
                        ArrayList<String> wallpaperPath = selectionBussinessActivity.wallpaperFiles;
                        TextView sizeWallpaper = selectionBussinessActivity.sizeWallpaperText;
                        NullChecks.checkNotNull(sizeWallpaper);
                        TextView numberWallpapers = selectionBussinessActivity.wallpaperCountText;
                        NullChecks.checkNotNull(numberWallpapers);
                        TextView totalSize = selectionBussinessActivity.totalSizeText;
                        NullChecks.checkNotNull(totalSize);
                        TextView totalFiles = selectionBussinessActivity.fileCountText;
                        NullChecks.checkNotNull(totalFiles);
                        int wallpaperFileCount = selectionBussinessActivity.wallpaperCount;
                        long wallpaperFilesSize = selectionBussinessActivity.wallpaperSize;
                        // API 29 and lower delete through DeleteFilesTask with the "below10" mode
                        // and the same arguments.
                        selectionBussinessActivity.new DeleteFilesTask(selectionBussinessActivity, "below10", wallpaperPath, sizeWallpaper, numberWallpapers, totalSize, totalFiles, wallpaperFileCount, wallpaperFilesSize).execute(new Void[0]);
                    }
                }
                // Runs whether the list was empty or a task was started.
                dialog2.dismiss();
                break;
        }
    }
}
