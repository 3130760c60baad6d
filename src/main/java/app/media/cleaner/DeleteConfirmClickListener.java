/*
 * Handles the confirm button of a delete dialog that serves two screens, with the mode fixed at
 * construction deciding how the stored activity is cast in onClick. Mode 0 must be paired with a
 * MediaGifActivity and any other mode with a SelectionSimpleActivity, or the cast throws
 * ClassCastException at click time. In mode 0 it starts a DeleteGifTask keyed by the visible tab
 * and the API level, hides the selection bar and shows the top bar. Otherwise it starts a delete
 * task over the activity's video list and counters, or shows a toast when that list is empty. The
 * dialog is dismissed in both modes.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

/**
 * Mode 0 deletes the selected GIFs of the current tab of a {@link MediaGifActivity}; any other mode
 * deletes the selected videos of a {@link SelectionSimpleActivity}.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 deletes the selected GIFs, any other value deletes videos.
     */
    public final int mode;
    /**
     * Held as Object so one listener type can serve both activities; onClick casts it according to
     * mode.
     */
    public final Object context;
    /**
     * Dialog that owns the confirm button; onClick dismisses it after acting on the click.
     */
    public final Dialog dialog;

    /**
     * Accepts any AppCompatActivity, and nothing here checks it against mode, so a mismatch only
     * shows up as a failed cast when the button is clicked.
     */
    public DeleteConfirmClickListener(AppCompatActivity mediaGifActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.context = mediaGifActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        switch (mode) {
            case 0:
                MediaGifActivity mediaGifActivity = (MediaGifActivity) this.context;
                // A null viewPager makes onFirstPage false, so the sent-tab keys are used in that
                // case.
                ViewPager viewPager = mediaGifActivity.viewPager;
                // Page 0 shows received media, the other page sent media
                boolean onFirstPage = viewPager != null && viewPager.getCurrentItem() == 0;
                if (onFirstPage) {
                    // SDK_INT > 29 means API level 30 or later, which picks the "Above10" delete
                    // key.
                    if (Build.VERSION.SDK_INT > 29) {
                        // The bar updates below follow the execute call directly within this
                        // method; they do not wait on the task.
                        mediaGifActivity.new DeleteGifTask("Above10Receive").execute(new Void[0]);
                        // selectItemBar and topBar are static fields read through the class, not
                        // the instance, and each is null-checked before use.
                        RelativeLayout selectItemBar = MediaGifActivity.selectItemBar;
                        if (selectItemBar != null) {
                            // 4 is View.INVISIBLE: the selection bar keeps its place in the layout
                            // but is not drawn.
                            selectItemBar.setVisibility(4);
                        }
                        RelativeLayout topBar = MediaGifActivity.topBar;
                        if (topBar != null) {
                            // 0 is View.VISIBLE, bringing the top bar back once the selection bar
                            // is hidden.
                            topBar.setVisibility(0);
                        }
                    } else {
                        // Example: a device on API 29 viewing page 0 gets "Below10Receive", while
                        // one on API 30 viewing page 1 gets "Above10Sent".
                        mediaGifActivity.new DeleteGifTask("Below10Receive").execute(new Void[0]);
                        RelativeLayout selectItemBar = MediaGifActivity.selectItemBar;
                        if (selectItemBar != null) {
                            selectItemBar.setVisibility(4);
                        }
                        RelativeLayout topBar = MediaGifActivity.topBar;
                        if (topBar != null) {
                            topBar.setVisibility(0);
                        }
                    }
                } else if (Build.VERSION.SDK_INT > 29) {
                    mediaGifActivity.new DeleteGifTask("Above10Sent").execute(new Void[0]);
                    RelativeLayout selectItemBar = MediaGifActivity.selectItemBar;
                    if (selectItemBar != null) {
                        selectItemBar.setVisibility(4);
                    }
                    RelativeLayout topBar = MediaGifActivity.topBar;
                    if (topBar != null) {
                        topBar.setVisibility(0);
                    }
                } else {
                    mediaGifActivity.new DeleteGifTask("Below10Sent").execute(new Void[0]);
                    RelativeLayout selectItemBar = MediaGifActivity.selectItemBar;
                    if (selectItemBar != null) {
                        selectItemBar.setVisibility(4);
                    }
                    RelativeLayout topBar = MediaGifActivity.topBar;
                    if (topBar != null) {
                        topBar.setVisibility(0);
                    }
                }
                // Dismissed on every mode-0 path, after the delete task has started.
                dialog.dismiss();
                return;
            default:
                // Every mode other than 0, such as 1 or -5, lands here, so the context must be a
                // SelectionSimpleActivity.
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.context;
                // An empty video list shows a toast instead of starting a task; the dialog is
                // still dismissed afterwards.
                if (selectionSimpleActivity.videoFiles.size() > 0) {
                    if (Build.VERSION.SDK_INT > 29) {
                        // The task gets the video list together with the activity's total and
                        // per-category size and count fields and views, in the same argument order
                        // as the pre-30 task below.
                        selectionSimpleActivity.new DeleteAndRescanTask(selectionSimpleActivity, "above10", selectionSimpleActivity.videoFiles, selectionSimpleActivity.totalVideoSize, selectionSimpleActivity.totalVideoCount, selectionSimpleActivity.tvTotalData, selectionSimpleActivity.filesCountText, selectionSimpleActivity.videoCount, selectionSimpleActivity.videoSize).execute(new Void[0]);
                    } else {
                        selectionSimpleActivity.new DeleteBelow10Task(selectionSimpleActivity, "below10", selectionSimpleActivity.videoFiles, selectionSimpleActivity.totalVideoSize, selectionSimpleActivity.totalVideoCount, selectionSimpleActivity.tvTotalData, selectionSimpleActivity.filesCountText, selectionSimpleActivity.videoCount, selectionSimpleActivity.videoSize).execute(new Void[0]);
                    }
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(selectionSimpleActivity, "No file found to delete", 0).show();
                }
                // Reached both after a task is started and after the empty-list toast.
                dialog.dismiss();
                return;
        }
    }
}
