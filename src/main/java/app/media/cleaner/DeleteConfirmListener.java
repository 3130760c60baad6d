/*
 * Confirms a pending delete from a yes button, where type picks the activity kind: 0 means
 * MediaDocumentActivity, and any other value means MediaVideoActivity. On click, the stored
 * activity is cast to that class, and its inner DeleteFilesTask is started with a tag built from
 * two choices, the API level and the pager's current tab. The bars are then swapped and the dialog
 * is dismissed last. The constructor accepts any AppCompatActivity, so the caller must pair type
 * with the matching activity class, or the cast throws ClassCastException.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;

import app.checks.NullChecks;

public final class DeleteConfirmListener implements View.OnClickListener {
    /**
     * Held as Object and cast in onClick to the class that type calls for; the cast follows type,
     * not the activity's runtime class.
     */
    public final Object activity;

    public final int type;
    public final Dialog dialog;

    public DeleteConfirmListener(AppCompatActivity activity, Dialog dialog,int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type= type;
    }

    /**
     * Tag choice, traced: page 0 with SDK_INT 30 gives Above10Receive, page 0 with SDK_INT 29
     * gives Below10Receive, and page 1 with SDK_INT 30 gives Above10Sent. A null pager counts as
     * not on page 0 and falls through to the Sent tags.
     */
    @Override public final void onClick(View view) {
        switch (type){
            case 0:
                MediaDocumentActivity activity2 = (MediaDocumentActivity) this.activity;
                final Dialog dialog = this.dialog;
                NullChecks.checkNotNullParameter(activity2, "this$0");
                NullChecks.checkNotNullParameter(dialog, "$dialog");

                ViewPager viewPager = activity2.viewPager;
                if ((viewPager != null) && (viewPager.getCurrentItem() == 0)) {
                    // SDK_INT > 29 here and >= 30 in the video branch select the same integer
                    // levels, so both activity kinds switch tags at API 30.
                    if (Build.VERSION.SDK_INT > 29) {
                        // The task is created with activity2.new, so it is an inner instance bound
                        // to that activity and reaches its state.
                        activity2.new DeleteFilesTask("Above10Receive").execute();

                        // selectItemLayout and topBar are static on the activity class, not
                        // instance fields. The selection bar is hidden and the top bar shown once the
                        // task has been started.
                        RelativeLayout contentLayout = MediaDocumentActivity.selectItemLayout;

                        // Each static layout is null-checked on its own, so a missing view skips
                        // only its own visibility change; the task has already been started.
                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout progressLayout = MediaDocumentActivity.topBar;
                        if (progressLayout != null) {
                            progressLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity2.new DeleteFilesTask("Below10Receive").execute();

                        RelativeLayout contentLayout = MediaDocumentActivity.selectItemLayout;

                        if (contentLayout != null) {
                            contentLayout.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout progressLayout = MediaDocumentActivity.topBar;

                        if (progressLayout != null) {
                            progressLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (Build.VERSION.SDK_INT > 29) {
                    activity2.new DeleteFilesTask("Above10Sent").execute();

                    RelativeLayout contentLayout = MediaDocumentActivity.selectItemLayout;

                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.INVISIBLE);
                    }
                    RelativeLayout progressLayout = MediaDocumentActivity.topBar;
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity2.new DeleteFilesTask("Below10Sent").execute();

                    RelativeLayout contentLayout = MediaDocumentActivity.selectItemLayout;

                    if (contentLayout != null) {
                        contentLayout.setVisibility(View.INVISIBLE);
                    }
                    RelativeLayout progressLayout = MediaDocumentActivity.topBar;

                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Dismissal sits after all four branches, so the dialog closes whichever tag was
                // used.
                dialog.dismiss();
                return ;
            default:
                // Any type other than 0 lands here, and the stored activity must then be a
                // MediaVideoActivity.
                MediaVideoActivity activity1 = (MediaVideoActivity) this.activity;
                final Dialog dialog_con = this.dialog;
                NullChecks.checkNotNullParameter(activity1, "this$0");
                NullChecks.checkNotNullParameter(dialog_con, "$dialog");
                ViewPager viewPager_con = activity1.viewPager;
                if (viewPager_con != null && viewPager_con.getCurrentItem() == 0) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        activity1.new DeleteFilesTask("Above10Receive").execute();
                        // The video activity's bars are read straight from its static fields
                        // showSelectLayout and topBarLayout at each use rather than copied into
                        // locals.
                        if (MediaVideoActivity.showSelectLayout != null) {
                            MediaVideoActivity.showSelectLayout.setVisibility(View.INVISIBLE);
                        }
                        if (MediaVideoActivity.topBarLayout != null) {
                            MediaVideoActivity.topBarLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity1.new DeleteFilesTask("Below10Receive").execute();
                        if (MediaVideoActivity.showSelectLayout != null) {
                            MediaVideoActivity.showSelectLayout.setVisibility(View.INVISIBLE);
                        }
                        if (MediaVideoActivity.topBarLayout != null) {
                            MediaVideoActivity.topBarLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= 30) {
                    activity1.new DeleteFilesTask("Above10Sent").execute();
                    if (MediaVideoActivity.showSelectLayout != null) {
                        MediaVideoActivity.showSelectLayout.setVisibility(View.INVISIBLE);
                    }
                    if (MediaVideoActivity.topBarLayout != null) {
                        MediaVideoActivity.topBarLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity1.new DeleteFilesTask("Below10Sent").execute();
                    if (MediaVideoActivity.showSelectLayout != null) {
                        MediaVideoActivity.showSelectLayout.setVisibility(View.INVISIBLE);
                    }
                    if (MediaVideoActivity.topBarLayout != null) {
                        MediaVideoActivity.topBarLayout.setVisibility(View.VISIBLE);
                    }
                }
                dialog_con.dismiss();
                return ;
        }
    }
}
