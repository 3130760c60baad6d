/*
 * Handles the confirm button of an image delete dialog for two screens, casting the stored
 * activity by mode: 0 means a MediaImageActivity, and any other value means a
 * SelectionBussinessActivity. In mode 0 it starts a DeleteTask keyed by the visible tab and API
 * level, hides the selection layout, shows the top bar and dismisses the dialog. Otherwise it
 * starts a delete task over the activity's image list and image-count views when the list is
 * non-empty, and only then dismisses. An empty list shows a toast and leaves the dialog open.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

/**
 * Mode 0 deletes the selected images of the current tab of a {@link MediaImageActivity}; any other mode
 * deletes the selected images of a {@link SelectionBussinessActivity}.
 */
public final class MediaImageConfirmClickListener implements View.OnClickListener {
    /**
     * Checked only against 0; every other value is treated as the SelectionBussinessActivity case.
     */
    public final int mode;
    /**
     * Typed as Object so one listener can serve both activities; a context that does not match
     * mode fails at the cast in onClick.
     */
    public final Object context;
    public final Dialog dialog;

    public MediaImageConfirmClickListener(AppCompatActivity mediaImageActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = mediaImageActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                MediaImageActivity mediaImageActivity = (MediaImageActivity) this.context;
                // With a null viewPager, onFirstPage is false and the sent keys are chosen.
                ViewPager viewPager = mediaImageActivity.viewPager;
                // Page 0 shows received media, the other page sent media
                boolean onFirstPage = viewPager != null && viewPager.getCurrentItem() == 0;
                if (onFirstPage) {
                    // SDK_INT > 29 means API level 30 or later, which picks the "Above10" delete
                    // key.
                    if (Build.VERSION.SDK_INT > 29) {
                        // Example: API 30 on page 0 gives "Above10Receive", and API 28 on page 1
                        // gives "Below10Sent".
                        mediaImageActivity.new DeleteTask("Above10Receive").execute(new Void[0]);
                        // selectItemLayout and topBar are static fields of MediaImageActivity,
                        // read through the class and null-checked before use.
                        RelativeLayout selectItemLayout = MediaImageActivity.selectItemLayout;
                        if (selectItemLayout != null) {
                            // 4 is View.INVISIBLE, hiding the selection layout without removing it
                            // from the layout.
                            selectItemLayout.setVisibility(4);
                        }
                        RelativeLayout topBar = MediaImageActivity.topBar;
                        if (topBar != null) {
                            // 0 is View.VISIBLE, showing the top bar again.
                            topBar.setVisibility(0);
                        }
                    } else {
                        mediaImageActivity.new DeleteTask("Below10Receive").execute(new Void[0]);
                        RelativeLayout selectItemLayout = MediaImageActivity.selectItemLayout;
                        if (selectItemLayout != null) {
                            selectItemLayout.setVisibility(4);
                        }
                        RelativeLayout topBar = MediaImageActivity.topBar;
                        if (topBar != null) {
                            topBar.setVisibility(0);
                        }
                    }
                } else if (Build.VERSION.SDK_INT > 29) {
                    mediaImageActivity.new DeleteTask("Above10Sent").execute(new Void[0]);
                    RelativeLayout selectItemLayout = MediaImageActivity.selectItemLayout;
                    if (selectItemLayout != null) {
                        selectItemLayout.setVisibility(4);
                    }
                    RelativeLayout topBar = MediaImageActivity.topBar;
                    if (topBar != null) {
                        topBar.setVisibility(0);
                    }
                } else {
                    mediaImageActivity.new DeleteTask("Below10Sent").execute(new Void[0]);
                    RelativeLayout selectItemLayout = MediaImageActivity.selectItemLayout;
                    if (selectItemLayout != null) {
                        selectItemLayout.setVisibility(4);
                    }
                    RelativeLayout topBar = MediaImageActivity.topBar;
                    if (topBar != null) {
                        topBar.setVisibility(0);
                    }
                }
                // Dismissed on every mode-0 path, after the delete task has started.
                dialog.dismiss();
                return;
            default:
                // Any nonzero mode reaches this branch, so the context must be a
                // SelectionBussinessActivity.
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.context;
                // An empty image list shows a short toast and returns without dismissing, so the
                // dialog stays on screen.
                if (selectionBussinessActivity.imageFiles.size() == 0) {
                    Toast.makeText(selectionBussinessActivity, "No Files Found", 0).show();
                } else {
                    // >= 30 matches the > 29 test used in mode 0, so API 29 takes DeleteFilesTask.
                    if (Build.VERSION.SDK_INT >= 30) {
                        // The task gets the image list with its size and count text views, the
                        // overall total and file-count views, and the image count and size fields,
                        // in the same order as DeleteFilesTask below.
                        selectionBussinessActivity.new DeleteDocumentsTask(selectionBussinessActivity, "above10", selectionBussinessActivity.imageFiles, selectionBussinessActivity.sizePhotoText, selectionBussinessActivity.imageCountText, selectionBussinessActivity.totalSizeText, selectionBussinessActivity.fileCountText, selectionBussinessActivity.imageCount, selectionBussinessActivity.imageSize).execute(new Void[0]);
                    } else {
                        selectionBussinessActivity.new DeleteFilesTask(selectionBussinessActivity, "below10", selectionBussinessActivity.imageFiles, selectionBussinessActivity.sizePhotoText, selectionBussinessActivity.imageCountText, selectionBussinessActivity.totalSizeText, selectionBussinessActivity.fileCountText, selectionBussinessActivity.imageCount, selectionBussinessActivity.imageSize).execute(new Void[0]);
                    }
                    // Dismissed only in this non-empty branch, after the task has been started.
                    dialog.dismiss();
                }
                return;
        }
    }
}
