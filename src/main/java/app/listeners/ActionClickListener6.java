/*
 * Dispatches clicks to one of four behaviours, chosen by the integer action code fixed at
 * construction, and casts the stored target to the activity type that code expects. Code 0 sets a
 * pending action on MainActivity and calls openWhatsApp only when the permission check passes.
 * Code 1 shows an interstitial and hands it a HowToUseOpener to run. Code 2 toggles select-all for
 * the visible tab of the GIF screen. Every other code opens a delete confirmation dialog. The
 * toggle reads and writes static fields on MediaGifActivity and GifCleanerAdapter, so that shared
 * state must exist before the click arrives.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.checks.NullChecks;
import app.media.cleaner.StickerDeleteClickListener;
import app.media.selection.GifCleanerAdapter;
import app.util.AppUtils;
import app.util.InterstitialManager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaGifSentFragment;

import java.util.ArrayList;

/**
 * A single listener class serves several screens: the action code picks the branch, and the target
 * must be an instance of the activity class that branch casts to, or the cast throws
 * ClassCastException.
 */
public final class ActionClickListener6 implements View.OnClickListener {

    /**
     * Codes 0, 1 and 2 have their own branches; any other value, negative ones included, falls to
     * the default delete-dialog branch.
     */
    private final int action;
    /**
     * Held as Object so each branch can cast it to its own activity type; the constructor only
     * accepts an AppCompatActivity.
     */
    private final Object target;



    public ActionClickListener6(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    public final void onClick(View it) {
        // Set only when the delete button's visibility actually has to change, so the show or hide
        // animation does not replay on a button already in that state.
        boolean shouldAnimate = false;

        // Stays false when the pager is null, so a missing pager is handled as the sent tab.
        boolean onReceiveTab = false;
        switch (action) {
            case 0:
                MainActivity activity1 = (MainActivity)target;
                int initialZero = MainActivity.INITIAL_ZERO;
                NullChecks.checkParameterNotNull(activity1, "this$0");
                // The pending action is stored before the permission check, so it is already in
                // place whatever checkPermissions does.
                activity1.pendingAction = 3;
                // When the check returns false the click ends here without opening anything.
                boolean required2 = activity1.checkPermissions(activity1, activity1.permissionRequestCode);
                if (required2) {
                    activity1.openWhatsApp();
                }
                break;
            case 1:
                SettingActivity activity2 = (SettingActivity)target;
                int noFlag = SettingActivity.NO_FLAG;
                NullChecks.checkParameterNotNull(activity2, "this$0");
                // HowToUseOpener is passed as the callback the interstitial manager receives for
                // this activity.
                InterstitialManager.getInstance().showInterstitial(activity2, new HowToUseOpener(activity2));
                break;
            case 2:
                MediaGifActivity activity3 = (MediaGifActivity)target;
                RelativeLayout selectLayout5 = MediaGifActivity.selectLayout;
                NullChecks.checkParameterNotNull(activity3, "this$0");

                ViewPager selectView = activity3.viewPager;
                // Page 0 is taken as the received tab; any other page index goes to the sent-tab
                // branch.
                if (selectView != null && selectView.getCurrentItem() == 0) {
                    onReceiveTab = true;
                }


                if (onReceiveTab) {
                    // selectionMode is a static flag, so each click flips between select-all and
                    // clear-all; this branch enters selection.
                    if (!MediaGifActivity.selectionMode) {

                        RelativeLayout selectBar = MediaGifActivity.selectItemBar;

                        if (selectBar != null) {
                            selectBar.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout top = MediaGifActivity.topBar;
                        if (top != null) {
                            top.setVisibility(View.INVISIBLE);
                        }
                        // Flipping the shared flag here makes the next click take the clear
                        // branch.
                        MediaGifActivity.selectionMode = true;
                        ImageView  checkImage = MediaGifActivity.checkAllImage;
                        if (checkImage != null) {
                            checkImage.setImageResource(R.drawable.junk_check);
                        }
                        GifCleanerAdapter select = GifCleanerAdapter.Companion;
                        // Clearing before addAll keeps the selection equal to the received list
                        // with no leftovers: with 2 items already selected and 10 received, the
                        // result is 10 entries, not 12.
                        GifCleanerAdapter.selectedReceive.clear();

                        ArrayList select2 = GifCleanerAdapter.selectedReceive;
                        ArrayList selectedList = MediaGifActivity.receivedGifList;
                        // receivedGifList must be populated before this click; the addAll below
                        // needs a non-null list.
                        if (selectedList == null) {
                            NullChecks.checkNotNull(selectedList);
                        }
                        select2.addAll(selectedList);

                        TextView delete = MediaGifActivity.deleteButton;
                        // Only GONE triggers the show animation; a button that is INVISIBLE is
                        // left as it is.
                        if (delete != null && delete.getVisibility() == View.GONE) {
                            shouldAnimate = true;
                        }
                        if (shouldAnimate) {

                            AppUtils.Companion companion = AppUtils.companion;
                            TextView deleteView = MediaGifActivity.deleteButton;
                            if (deleteView == null) {
                                NullChecks.checkNotNull(deleteView);
                            }
                            companion.showWithAnimation(deleteView);
                        }
                        // Newer Android versions compute the total size in the background
                        if (Build.VERSION.SDK_INT > 29) {
                            // The task receives both the selection and the two text views, so the
                            // size and count labels are filled from there rather than here.
                            new AppUtils.Companion.FileSizeTask(activity3, select2, MediaGifActivity.totalSizeText, MediaGifActivity.totalCountText).execute(new Long[0]);
                        } else {
                            // On API 29 and below the size is summed inline on the click thread,
                            // and both labels are written immediately.
                            TextView delete11 = MediaGifActivity.totalSizeText;
                            if (delete11 != null) {
                                String sizeText = android.text.format.Formatter.formatFileSize(activity3, AppUtils.companion.sumFileSizes(activity3, select2));

                                delete11.setText(sizeText);
                            }
                            TextView delete13 = MediaGifActivity.totalCountText;
                            if (delete13 != null) {
                                // The count label shows the list size, for example 10 selected
                                // items give "10 selected".
                                delete13.setText(select2.size() + " selected");
                            }

                        }


                    } else {
                        // Leaving selection mode reverses every step above: it hides the selection
                        // bar, restores the top bar and switches to the unchecked icon.
                        RelativeLayout selectBar = MediaGifActivity.selectItemBar;
                        if (selectBar != null) {
                            selectBar.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout topBar = MediaGifActivity.topBar;
                        if (topBar != null) {
                            topBar.setVisibility(View.VISIBLE);
                        }
                        MediaGifActivity.selectionMode = false;
                        ImageView checkImage = MediaGifActivity.checkAllImage;
                        if (checkImage != null) {
                            checkImage.setImageResource(R.drawable.junk_uncheck);
                        }

                        // After the clear, the count label below always reads "0 selected".
                        GifCleanerAdapter.selectedReceive.clear();

                        TextView delete2 = MediaGifActivity.deleteButton;
                        // The hide animation runs only when the button is currently VISIBLE.
                        if (delete2 != null && delete2.getVisibility() == View.VISIBLE) {
                            shouldAnimate = true;
                        }

                        if (shouldAnimate) {
                            AppUtils.Companion companion1 = AppUtils.companion;
                            TextView delete3 = MediaGifActivity.deleteButton;
                            if (delete3 == null) {
                                NullChecks.checkNotNull(delete3);
                            }
                            companion1.hideWithAnimation(delete3);
                        }

                        TextView delete4 = MediaGifActivity.totalCountText;

                        if (delete4 != null) {
                            delete4.setText(GifCleanerAdapter.selectedReceive.size() + " selected");
                        }
                        TextView delete5 = MediaGifActivity.totalSizeText;

                        if (delete5 != null) {
                            // The size is shown as a formatted zero, without summing, because the
                            // selection was just emptied.
                            String sizeText = android.text.format.Formatter.formatFileSize(activity3, 0L);

                            delete5.setText(sizeText);

                        }

                    }


                    // The received fragment's adapter is refreshed so the list redraws after its
                    // selection changed.
                    RecyclerView.Adapter adapter = MediaGifReceiveFragment.getAdapter();
                    adapter.notifyDataSetChanged();
                } else {
                    // Mirrors the received-tab logic but uses selectedSent and sentGifList,
                    // leaving the received selection untouched.
                    if (!MediaGifActivity.selectionMode) {
                        RelativeLayout selectBar = MediaGifActivity.selectItemBar;
                        if (selectBar != null) {
                            selectBar.setVisibility(View.VISIBLE);
                        }

                        RelativeLayout topBar = MediaGifActivity.topBar;
                        if (topBar != null) {
                            topBar.setVisibility(View.INVISIBLE);
                        }
                        MediaGifActivity.selectionMode = true;
                        ImageView checkImage = MediaGifActivity.checkAllImage;
                        if (checkImage != null) {
                            checkImage.setImageResource(R.drawable.junk_check);
                        }

                        // Cleared first for the same reason as the received list: the selection
                        // ends up matching sentGifList exactly.
                        GifCleanerAdapter.selectedSent.clear();
                        ArrayList select3 = GifCleanerAdapter.selectedSent;
                        ArrayList sentGifList1 = MediaGifActivity.sentGifList;
                        // sentGifList must be populated before this click; the addAll below needs
                        // a non-null list.
                        if (sentGifList1 == null) {
                            NullChecks.checkNotNull(sentGifList1);
                        }

                        select3.addAll(sentGifList1);
                        TextView delete6 = MediaGifActivity.deleteButton;
                        if (delete6 != null && delete6.getVisibility() == View.GONE) {
                            shouldAnimate = true;
                        }

                        if (shouldAnimate) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView deleteView = MediaGifActivity.deleteButton;
                            if (deleteView == null) {
                                NullChecks.checkNotNull(deleteView);
                            }
                            companion2.showWithAnimation(deleteView);
                        }

                        // Newer Android versions compute the total size in the background
                        if (Build.VERSION.SDK_INT > 29) {
                            new AppUtils.Companion.FileSizeTask(activity3, select3, MediaGifActivity.totalSizeText, MediaGifActivity.totalCountText).execute(new Long[0]);
                        } else {
                            TextView delete12 = MediaGifActivity.totalSizeText;
                            if (delete12 != null) {
                                String sizeText = Formatter.formatFileSize(activity3, AppUtils.companion.sumFileSizes(activity3, select3));
                                delete12.setText(sizeText);
                            }

                            TextView delete = MediaGifActivity.totalCountText;
                            if (delete != null) {
                                delete.setText(select3.size() + " selected");
                            }

                        }
                    } else {
                        RelativeLayout selectBar = MediaGifActivity.selectItemBar;
                        if (selectBar != null) {
                            selectBar.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout topBar = MediaGifActivity.topBar;
                        if (topBar != null) {
                            topBar.setVisibility(View.VISIBLE);
                        }
                        MediaGifActivity.selectionMode = false;
                        ImageView checkImage = MediaGifActivity.checkAllImage;
                        if (checkImage != null) {
                            checkImage.setImageResource(R.drawable.junk_uncheck);
                        }

                        // Only the sent selection is emptied, so returning to the received tab
                        // keeps its own state.
                        GifCleanerAdapter.selectedSent.clear();

                        TextView delete7 = MediaGifActivity.deleteButton;
                        if (delete7 != null && delete7.getVisibility() == View.VISIBLE) {
                            shouldAnimate = true;
                        }

                        if (shouldAnimate) {
                            AppUtils.Companion companion3 = AppUtils.companion;
                            TextView delete8 = MediaGifActivity.deleteButton;
                            if (delete8 == null) {
                                NullChecks.checkNotNull(delete8);
                            }
                            companion3.hideWithAnimation(delete8);
                        }

                        TextView delete9 = MediaGifActivity.totalCountText;
                        if (delete9 != null) {
                            delete9.setText(GifCleanerAdapter.selectedSent.size() + " selected");
                        }
                        TextView delete10 = MediaGifActivity.totalSizeText;
                        if (delete10 != null) {
                            String sizeText = Formatter.formatFileSize(activity3, 0L);
                            delete10.setText(sizeText);
                        }
                    }

                    // Only the sent fragment's adapter is refreshed, because the received list did
                    // not change on this path.
                    RecyclerView.Adapter adapter = MediaGifSentFragment.getAdapter();

                    adapter.notifyDataSetChanged();

                }

                break;
            default:
                SelectionSimpleActivity activity4 = (SelectionSimpleActivity)target;
                NullChecks.checkParameterNotNull(activity4, "this$0");
                final Dialog dialog5 = new Dialog(activity4);
                dialog5.setContentView(R.layout.dialog_delete);
                // A non-cancelable dialog can't be closed with back or an outside tap, so one of
                // the two buttons must handle closing.
                dialog5.setCancelable(false);
                Window window5 = dialog5.getWindow();
                NullChecks.checkNotNull(window5);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own shapes are
                // visible.
                window5.setBackgroundDrawable(new ColorDrawable(0));
                final TextView textTitle5 = dialog5.findViewById(R.id.textTitle);
                final TextView textMeg5 = dialog5.findViewById(R.id.txt);
                final TextView yes5 = dialog5.findViewById(R.id.yes);
                final TextView no5 = dialog5.findViewById(R.id.no);



                textTitle5.setText("Delete");
                textMeg5.setText("Are you sure you want to Delete..!!");
                // Both button handlers receive dialog5, so each has the dialog it was opened with.
                no5.setOnClickListener((View.OnClickListener)new MediaSelectListener(dialog5, 3));
                yes5.setOnClickListener((View.OnClickListener)new StickerDeleteClickListener(activity4, dialog5));
                dialog5.show();

        }


    }
}
