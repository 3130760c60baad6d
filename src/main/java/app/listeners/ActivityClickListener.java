/*
 * Handles taps for five screens through one View.OnClickListener, choosing the branch by the
 * action number given at construction and casting the stored activity to the type that branch
 * expects. Actions 0 and 1 go back from the video list and toggle play and pause in the preview.
 * Actions 2 and 3 toggle select-all for the document and video cleaner pages, and any other value
 * opens a delete confirmation for the business selection screen. The select-all branches work on
 * static state they share with the activities and adapters: the allChecked flag, the file lists,
 * the selection lists and the bar, button and total views. Each of those branches ends by telling
 * the shown page's adapter to redraw.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.AllVideosActivity;
import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaDocumentSentFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaVideoReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaVideoSentFragment;

import app.media.cleaner.WallpaperClickListener;
import app.media.cleaner.WallpaperDismissListener;
import app.media.selection.DocumentCleanerAdapter;
import app.media.selection.VideoAdapter;
import app.util.AppUtils;
import app.checks.NullChecks;

import java.util.ArrayList;

// Click handler shared by several activities; the action picks which one is handled.
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed per instance and read only in onClick; it must match the type of the stored activity,
     * because each case casts to its own activity class and a mismatched pair throws
     * ClassCastException on the first tap.
     */
    public final int action;
    /**
     * Held as Object and cast inside each case, so one listener class can serve activity types
     * that share no common subclass beyond AppCompatActivity.
     */
    public final Object activity;

    /**
     * Nothing is checked here; a wrong pairing of activity and action only surfaces when onClick
     * performs its cast.
     */
    public ActivityClickListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case ends after its own work. Case 1 returns early on its resume path, which has
        // the same effect as its break.
        switch (action) {
            case 0:
                AllVideosActivity allVideosActivity = (AllVideosActivity) this.activity;
                int i = AllVideosActivity.INITIAL;
                NullChecks.checkParameter(allVideosActivity, "this$0");
                allVideosActivity.onBackPressed();
                break ;

            case 1:
                PreviewActivity previewActivity = (PreviewActivity) this.activity;
                int i2 = PreviewActivity.ZERO;
                NullChecks.checkParameter(previewActivity, "this$0");
                // resumeOnFocus acts as the playing flag. When false, the tap starts playback
                // through resumePlayback. When true, the tap shows the play icon, clears the flag
                // and pauses the video, so successive taps alternate between the two paths.
                if (!previewActivity.resumeOnFocus) {
                    previewActivity.resumePlayback();
                    return;
                }
                // The play button and the video view must both be bound by now; either being null
                // throws before the pause is reached.
                ImageView imageView = previewActivity.playButton;
                NullChecks.checkNotNull(imageView);
                imageView.setImageResource(R.drawable.ic_play);
                // Cleared before pausing so that the next tap takes the resumePlayback path.
                previewActivity.resumeOnFocus = false;
                VideoView videoView = previewActivity.videoView;
                NullChecks.checkNotNull(videoView);
                videoView.pause();
                break ;

            case 2:
                // Toggles select-all for the document tab currently shown
                MediaDocumentActivity mediaActivity = (MediaDocumentActivity) this.activity;
                NullChecks.checkParameter(mediaActivity, "this$0");
                // Page 0 is the received documents. Any other page, and also a missing ViewPager,
                // is handled by the else branch as the sent page.
                ViewPager viewPager = mediaActivity.viewPager;
                RecyclerView.Adapter adapter;
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    // allChecked is one static flag for both pages, so it toggles whichever
                    // page is current. Selecting all on received and then switching to sent makes
                    // the next click take the deselect path for sent.
                    if (!MediaDocumentActivity.allChecked) {
                        // Select path: show the selection bar, hide the normal top bar, set the
                        // shared flag and swap the header icon to its checked image.
                        RelativeLayout relativeLayout2 = MediaDocumentActivity.selectItemLayout;
                        if (relativeLayout2 != null) {
                            relativeLayout2.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout relativeLayout3 = MediaDocumentActivity.topBar;
                        if (relativeLayout3 != null) {
                            relativeLayout3.setVisibility(View.INVISIBLE);
                        }
                        MediaDocumentActivity.allChecked = true;
                        ImageView imageView2 = MediaDocumentActivity.checkAllImage;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.junk_check);
                        }
                        // Clearing first stops a repeat select from doubling entries: with 3
                        // received files already selected, addAll alone would leave 6 entries and
                        // the count would read 6 selected.
                        DocumentCleanerAdapter.selectedReceive.clear();
                        ArrayList selectedReceive = DocumentCleanerAdapter.selectedReceive;
                        ArrayList<String> arrayList2 = MediaDocumentActivity.receiveFileList;
                        // receiveFileList must be loaded before this click; a null list throws here.
                        NullChecks.checkNotNull(arrayList2);
                        selectedReceive.addAll(arrayList2);
                        // The delete button is animated in only while it is GONE, so a tap while
                        // it is already visible does not replay the animation.
                        TextView textView = MediaDocumentActivity.deleteButton;
                        if (textView != null && textView.getVisibility() == View.GONE) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView2txDelete = MediaDocumentActivity.deleteButton;
                            NullChecks.checkNotNull(textView2txDelete);
                            companion.showWithAnimation(textView2txDelete);
                        }
                        // On API 30 and above (SDK_INT > 29) the selection list and both total
                        // views are handed to FileSizeTask. Below that, the file sizes are summed
                        // with sumFileSizes and the two views are filled inline here.
                        if (Build.VERSION.SDK_INT > 29) {
                            new AppUtils.Companion.FileSizeTask(mediaActivity, selectedReceive, MediaDocumentActivity.totalSizeText, MediaDocumentActivity.totalCountText).execute(new Long[0]);
                        } else {
                            TextView textView3txSize = MediaDocumentActivity.totalSizeText;
                            if (textView3txSize != null) {
                                Context context = mediaActivity;
                                textView3txSize.setText(Formatter.formatFileSize(context, AppUtils.companion.sumFileSizes(context, selectedReceive)));
                            }
                            TextView textView4txSelect = MediaDocumentActivity.totalCountText;
                            if (textView4txSelect != null) {
                                // The count is the size of the selection just filled; for example,
                                // a receiveFileList of 4 paths gives "4 selected".
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(selectedReceive.size());
                                stringBuilder.append(" selected");
                                textView4txSelect.setText(stringBuilder.toString());
                            }
                        }
                    } else {
                        // Deselect path reverses the select path: selection bar hidden, top bar
                        // shown, flag cleared and icon set back to unchecked.
                        RelativeLayout relativeLayout4 = MediaDocumentActivity.selectItemLayout;
                        if (relativeLayout4 != null) {
                            relativeLayout4.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout relativeLayout5 = MediaDocumentActivity.topBar;
                        if (relativeLayout5 != null) {
                            relativeLayout5.setVisibility(View.VISIBLE);
                        }
                        MediaDocumentActivity.allChecked = false;
                        ImageView imageView3 = MediaDocumentActivity.checkAllImage;
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.junk_uncheck);
                        }
                        // Only the received selection is emptied here; whatever selectedSent holds
                        // stays as it was.
                        DocumentCleanerAdapter.selectedReceive.clear();
                        TextView textView5 = MediaDocumentActivity.deleteButton;
                        // Hidden only while VISIBLE, matching the GONE check on the select path,
                        // so a repeated deselect does not animate again.
                        if (textView5 != null && textView5.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView6 = MediaDocumentActivity.deleteButton;
                            NullChecks.checkNotNull(textView6);
                            companion2.hideWithAnimation(textView6);
                        }
                        TextView textView7txSelect = MediaDocumentActivity.totalCountText;
                        if (textView7txSelect != null) {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            // Read right after the clear, so this shows "0 selected".
                            stringBuilder2.append(DocumentCleanerAdapter.selectedReceive.size());
                            stringBuilder2.append(" selected");
                            textView7txSelect.setText(stringBuilder2.toString());
                        }
                        TextView textView8 = MediaDocumentActivity.totalSizeText;
                        if (textView8 != null) {
                            // The size is written as a formatted zero rather than summing the list
                            // that was just emptied.
                            textView8.setText(Formatter.formatFileSize(mediaActivity, 0));
                        }
                    }
                    // The adapter comes from the received page's fragment, so the notify below
                    // reaches the page whose selection changed.
                    adapter = MediaDocumentReceiveFragment.getAdapter();
                } else {
                    // Same toggle for the sent page, using selectedSent and sentFileList instead of
                    // the received lists.
                    if (!MediaDocumentActivity.allChecked) {
                        RelativeLayout relativeLayout6 = MediaDocumentActivity.selectItemLayout;
                        if (relativeLayout6 != null) {
                            relativeLayout6.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout relativeLayout7 = MediaDocumentActivity.topBar;
                        if (relativeLayout7 != null) {
                            relativeLayout7.setVisibility(View.INVISIBLE);
                        }
                        MediaDocumentActivity.allChecked = true;
                        ImageView imageView4 = MediaDocumentActivity.checkAllImage;
                        if (imageView4 != null) {
                            imageView4.setImageResource(R.drawable.junk_check);
                        }
                        // Cleared before the addAll for the same reason as on the received page: a
                        // second select would otherwise hold each sent file twice.
                        DocumentCleanerAdapter.selectedSent.clear();
                        ArrayList selectedSent = DocumentCleanerAdapter.selectedSent;
                        ArrayList<String> arrayList5 = MediaDocumentActivity.sentFileList;
                        // sentFileList must be loaded before this click; a null list throws here.
                        NullChecks.checkNotNull(arrayList5);
                        selectedSent.addAll(arrayList5);
                        TextView textView9 = MediaDocumentActivity.deleteButton;
                        // i4 is 1 only when the button exists and is GONE; a visible button or a
                        // null one gives 0, which skips the show animation.
                        int i4 = (textView9 == null || textView9.getVisibility() != View.GONE) ? 0 : 1;
                        if (i4 != 0) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textView2 = MediaDocumentActivity.deleteButton;
                            NullChecks.checkNotNull(textView2);
                            companion.showWithAnimation(textView2);
                        }
                        // Same API 30 split as the received page: FileSizeTask on 30 and above,
                        // inline sum and count below.
                        if (Build.VERSION.SDK_INT > 29) {
                            Context context2 = mediaActivity;
                            new AppUtils.Companion.FileSizeTask(context2, selectedSent, MediaDocumentActivity.totalSizeText, MediaDocumentActivity.totalCountText).execute(new Long[0]);
                        } else {
                            TextView textView32 = MediaDocumentActivity.totalSizeText;
                            if (textView32 != null) {
                                textView32.setText(Formatter.formatFileSize(mediaActivity, AppUtils.companion.sumFileSizes(mediaActivity, selectedSent)));
                            }
                            TextView textView42 = MediaDocumentActivity.totalCountText;
                            if (textView42 != null) {
                                StringBuilder stringBuilder4 = new StringBuilder();
                                // For example, a sentFileList of 2 paths gives "2 selected".
                                stringBuilder4.append(selectedSent.size());
                                stringBuilder4.append(" selected");
                                textView42.setText(stringBuilder4.toString());
                            }
                        }
                    } else {
                        RelativeLayout relativeLayout8 = MediaDocumentActivity.selectItemLayout;
                        if (relativeLayout8 != null) {
                            relativeLayout8.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout relativeLayout9 = MediaDocumentActivity.topBar;
                        if (relativeLayout9 != null) {
                            relativeLayout9.setVisibility(View.VISIBLE);
                        }
                        MediaDocumentActivity.allChecked = false;
                        ImageView imageView5 = MediaDocumentActivity.checkAllImage;
                        if (imageView5 != null) {
                            imageView5.setImageResource(R.drawable.junk_uncheck);
                        }
                        // Only selectedSent is emptied; the received selection is left untouched.
                        DocumentCleanerAdapter.selectedSent.clear();
                        TextView textView10 = MediaDocumentActivity.deleteButton;
                        if (textView10 != null && textView10.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView6 = MediaDocumentActivity.deleteButton;
                            NullChecks.checkNotNull(textView6);
                            companion2.hideWithAnimation(textView6);
                        }
                        TextView textView7 = MediaDocumentActivity.totalCountText;
                        if (textView7 != null) {
                            StringBuilder stringBuilder5 = new StringBuilder();
                            // Read after the clear, so this also shows "0 selected".
                            stringBuilder5.append(DocumentCleanerAdapter.selectedSent.size());
                            stringBuilder5.append(" selected");
                            textView7.setText(stringBuilder5.toString());
                        }
                        TextView textView8x = MediaDocumentActivity.totalSizeText;
                        if (textView8x != null) {
                            textView8x.setText(Formatter.formatFileSize(mediaActivity, 0));
                        }
                    }
                    // The sent page's adapter is used here, so only the sent list is notified.
                    adapter = MediaDocumentSentFragment.getAdapter();
                }
                // Runs after either branch, so the shown page's list rebinds against the selection
                // list that was just rewritten.
                adapter.notifyDataSetChanged();
                break ;

            case 3:
                // Toggles select-all for the video tab currently shown
                MediaVideoActivity mediaActivityx = (MediaVideoActivity) this.activity;
                NullChecks.checkParameter(mediaActivityx, "this$0");
                // Both totals are reset to a zero count and size before any branch runs; the
                // branches below then write their own values over these.
                TextView textViewx = MediaVideoActivity.totalCountText;
                if (textViewx != null) {
                   textViewx.setText("0 selected");
                }
                TextView textView3 = MediaVideoActivity.totalSizeText;
                if (textView3 != null) {
                    textView3.setText(Formatter.formatFileSize(mediaActivityx, 0));
                }
                ViewPager viewPager2 = mediaActivityx.viewPager;
                RecyclerView.Adapter adapter2;
                // Page 0 is the received videos. A null ViewPager or any other page falls to the
                // sent branch.
                if (viewPager2 != null && viewPager2.getCurrentItem() == 0) {
                    if (!MediaVideoActivity.allChecked) {
                        // Unlike the document case, the flag is set before the bars change.
                        // Nothing between here and the list work reads it, so the order does not
                        // change the result.
                        MediaVideoActivity.allChecked = true;
                        RelativeLayout relativeLayout2x = MediaVideoActivity.showSelectLayout;
                        if (relativeLayout2x != null) {
                            relativeLayout2x.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout relativeLayout3x = MediaVideoActivity.topBarLayout;
                        if (relativeLayout3x != null) {
                            relativeLayout3x.setVisibility(View.INVISIBLE);
                        }
                        ImageView imageView6 = MediaVideoActivity.checkAllImage;
                        if (imageView6 != null) {
                            imageView6.setImageResource(R.drawable.junk_check);
                        }
                        // These selection lists are reached through the static
                        // VideoAdapter.instance. Clearing before addAll keeps a repeat select at
                        // the list's size, for example 5 received videos stay 5 entries and not
                        // 10.
                        VideoAdapter.instance.selectedReceivedVideos.clear();
                        ArrayList arrayList3 = VideoAdapter.instance.selectedReceivedVideos;
                        ArrayList<String> arrayList = MediaVideoActivity.receivedVideoList;
                        // receivedVideoList must be non-null, or this throws.
                        NullChecks.checkNotNull(arrayList);
                        arrayList3.addAll(arrayList);
                        TextView textView4 = MediaVideoActivity.deleteButton;
                        // Shown only while GONE, so an already visible delete button is not
                        // animated again.
                        if (textView4 != null && textView4.getVisibility() == View.GONE) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textViewx2 = MediaVideoActivity.deleteButton;
                            NullChecks.checkNotNull(textViewx2);
                            companion.showWithAnimation(textViewx2);
                        }
                        // SDK_INT >= 30 is the same cutoff as the > 29 test in the document
                        // branch.
                        if (Build.VERSION.SDK_INT >= 30) {
                            new AppUtils.Companion.FileSizeTask(mediaActivityx, arrayList3, MediaVideoActivity.totalSizeText, MediaVideoActivity.totalCountText).execute(new Long[0]);
                        } else {
                            TextView textView5x = MediaVideoActivity.totalSizeText;
                            if (textView5x != null) {
                                Context context3 = mediaActivityx;
                                textView5x.setText(Formatter.formatFileSize(context3, AppUtils.companion.sumFileSizes(context3, arrayList3)));
                            }
                            TextView textViewx3 = MediaVideoActivity.totalCountText;
                            if (textViewx3 != null) {
                                StringBuilder stringBuilder3 = new StringBuilder();
                                // For example, a receivedVideoList of 3 paths gives "3 selected".
                                stringBuilder3.append(arrayList3.size());
                                stringBuilder3.append(" selected");
                                textViewx3.setText(stringBuilder3.toString());
                            }
                        }
                    } else {
                        RelativeLayout relativeLayout4x = MediaVideoActivity.showSelectLayout;
                        if (relativeLayout4x != null) {
                            relativeLayout4x.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout relativeLayout5x = MediaVideoActivity.topBarLayout;
                        if (relativeLayout5x != null) {
                            relativeLayout5x.setVisibility(View.VISIBLE);
                        }
                        MediaVideoActivity.allChecked = false;
                        ImageView imageView2 = MediaVideoActivity.checkAllImage;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.junk_uncheck);
                        }
                        // Only the received video selection is emptied; selectedSentVideos keeps
                        // its entries.
                        VideoAdapter.instance.selectedReceivedVideos.clear();
                        TextView textViewx4 = MediaVideoActivity.deleteButton;
                        if (textViewx4 != null && textViewx4.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView6x = MediaVideoActivity.deleteButton;
                            NullChecks.checkNotNull(textView6x);
                            companion2.hideWithAnimation(textView6x);
                        }
                        TextView textView7x = MediaVideoActivity.totalCountText;
                        if (textView7x != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // Read after the clear, so this writes "0 selected".
                            stringBuilder.append(VideoAdapter.instance.selectedReceivedVideos.size());
                            stringBuilder.append(" selected");
                            textView7x.setText(stringBuilder.toString());
                        }
                        TextView textViewx5 = MediaVideoActivity.totalSizeText;
                        if (textViewx5 != null) {
                            textViewx5.setText(Formatter.formatFileSize(mediaActivityx, 0));
                        }
                    }
                    // The received fragment's adapter is chosen so that the notify below redraws
                    // the received page.
                    adapter2 = MediaVideoReceiveFragment.getAdapter();
                } else {
                    if (!MediaVideoActivity.allChecked) {
                        RelativeLayout relativeLayout6x = MediaVideoActivity.showSelectLayout;
                        if (relativeLayout6x != null) {
                            relativeLayout6x.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout relativeLayout7x = MediaVideoActivity.topBarLayout;
                        if (relativeLayout7x != null) {
                            relativeLayout7x.setVisibility(View.INVISIBLE);
                        }
                        // The flag is set here after the bars change, in the same order as the
                        // document branch.
                        MediaVideoActivity.allChecked = true;
                        ImageView imageView7 = MediaVideoActivity.checkAllImage;
                        if (imageView7 != null) {
                            imageView7.setImageResource(R.drawable.junk_check);
                        }
                        // Same toggle for sent videos, using selectedSentVideos and sentVideoList.
                        VideoAdapter.instance.selectedSentVideos.clear();
                        ArrayList arrayList4 = VideoAdapter.instance.selectedSentVideos;
                        ArrayList<String> arrayList2 = MediaVideoActivity.sentVideoList;
                        // sentVideoList must be non-null, or this throws.
                        NullChecks.checkNotNull(arrayList2);
                        arrayList4.addAll(arrayList2);
                        TextView textViewxx = MediaVideoActivity.deleteButton;
                        // Shown only while GONE, matching the received branch.
                        if (textViewxx != null && textViewxx.getVisibility() == View.GONE) {
                            AppUtils.Companion companion = AppUtils.companion;
                            TextView textViewx6 = MediaVideoActivity.deleteButton;
                            NullChecks.checkNotNull(textViewx6);
                            companion.showWithAnimation(textViewx6);
                        }
                        if (Build.VERSION.SDK_INT >= 30) {
                            new AppUtils.Companion.FileSizeTask(mediaActivityx, arrayList4, MediaVideoActivity.totalSizeText, MediaVideoActivity.totalCountText).execute(new Long[0]);
                        } else {
                            TextView textView5 = MediaVideoActivity.totalSizeText;
                            if (textView5 != null) {
                                textView5.setText(Formatter.formatFileSize(mediaActivityx, AppUtils.companion.sumFileSizes(mediaActivityx, arrayList4)));
                            }
                            TextView textViewx7 = MediaVideoActivity.totalCountText;
                            if (textViewx7 != null) {
                                StringBuilder stringBuilder2 = new StringBuilder();
                                // For example, a sentVideoList of 6 paths gives "6 selected".
                                stringBuilder2.append(arrayList4.size());
                                stringBuilder2.append(" selected");
                                textViewx7.setText(stringBuilder2.toString());
                            }
                        }
                    } else {
                        RelativeLayout relativeLayout8x = MediaVideoActivity.showSelectLayout;
                        if (relativeLayout8x != null) {
                            relativeLayout8x.setVisibility(View.INVISIBLE);
                        }
                        RelativeLayout relativeLayout9x = MediaVideoActivity.topBarLayout;
                        if (relativeLayout9x != null) {
                            relativeLayout9x.setVisibility(View.VISIBLE);
                        }
                        MediaVideoActivity.allChecked = false;
                        ImageView imageView9 = MediaVideoActivity.checkAllImage;
                        if (imageView9 != null) {
                            imageView9.setImageResource(R.drawable.junk_uncheck);
                        }
                        // Only selectedSentVideos is emptied; the received video selection is left
                        // as it was.
                        VideoAdapter.instance.selectedSentVideos.clear();
                        TextView textView8x = MediaVideoActivity.deleteButton;
                        if (textView8x != null && textView8x.getVisibility() == View.VISIBLE) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView6 = MediaVideoActivity.deleteButton;
                            NullChecks.checkNotNull(textView6);
                            companion2.hideWithAnimation(textView6);
                        }
                        TextView textViewxxx = MediaVideoActivity.totalCountText;
                        if (textViewxxx != null) {
                            StringBuilder stringBuilder3 = new StringBuilder();
                            stringBuilder3.append(VideoAdapter.instance.selectedSentVideos.size());
                            stringBuilder3.append(" selected");
                            textViewxxx.setText(stringBuilder3.toString());
                        }
                        TextView textViewxxxx = MediaVideoActivity.totalSizeText;
                        if (textViewxxxx != null) {
                            textViewxxxx.setText(Formatter.formatFileSize(mediaActivityx, 0));
                        }
                    }
                    // The sent fragment's adapter is chosen so the notify below reaches the sent
                    // page.
                    adapter2 = MediaVideoSentFragment.getAdapter();
                }
                // Runs after either branch so the shown page rebinds against the updated
                // selection.
                adapter2.notifyDataSetChanged();
                break ;

            default:
                // Any action other than 0 to 3 lands here, so the stored activity must be a
                // SelectionBussinessActivity or the cast throws.
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.activity;
                NullChecks.checkParameter(selectionBussinessActivity, "this$0");
                // A new dialog is built from dialog_delete on every tap. setCancelable(false)
                // stops back presses and outside touches from closing it.
                Dialog dialog = new Dialog(selectionBussinessActivity);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                // ColorDrawable(0) is fully transparent, so the window shows the layout's own
                // background instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // The ids textTitle, txt, yes and no must exist in dialog_delete. Only yes and no
                // go through NullChecks before use.
                TextView findViewtxt = dialog.findViewById(R.id.textTitle);
                TextView textView9x = dialog.findViewById(R.id.txt);
                TextView textView10 = dialog.findViewById(R.id.yes);
                TextView textView11 = dialog.findViewById(R.id.no);
                findViewtxt.setText("Delete");
                textView9x.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(textView11);
                // No gets WallpaperDismissListener and yes gets WallpaperClickListener, both built
                // with action 1 and both given this dialog.
                textView11.setOnClickListener(new WallpaperDismissListener(dialog, 1));
                NullChecks.checkNotNull(textView10);
                textView10.setOnClickListener(new WallpaperClickListener(selectionBussinessActivity, dialog, 1));
                // The dialog is shown only after both buttons have their listeners set.
                dialog.show();
        }
    }
}
