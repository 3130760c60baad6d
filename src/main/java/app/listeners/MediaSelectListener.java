/*
 * Click handler switched on kind: kind 0 selects the 30-second split option, kind 1 opens one
 * quote category, kind 2 toggles select-all in the image cleaner, and any other kind dismisses a
 * Dialog. The select-all branch works on static state shared with MediaImageActivity and
 * ImageCleanerAdapter: the allChecked flag, the view fields for count, size, top bar and delete
 * button, and the two selection lists for received and sent images. The page shown by the
 * activity's ViewPager decides which list is changed, and the matching fragment's adapter is then
 * told to redraw so item check marks follow the lists.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaImageReceiveFragment;
import com.calbedor.directchatforwa.waMediaCleaner.fragment.MediaImageSentFragment;

import java.util.ArrayList;

import app.checks.NullChecks;
import app.media.selection.ImageCleanerAdapter;
import app.util.AppUtils;

public final class MediaSelectListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MediaSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // i2 is a page flag: it stays 1 only when the pager exists and shows page 0; a null pager
        // or any other page sets it to 0 and routes to the sent-images branch.
        int i2 = 1;
        switch (kind) {
            case 0:
                DurationActivity durationActivity = (DurationActivity) this.target;
                int i3 = DurationActivity.initialValue;
                NullChecks.checkNotNullParameter(durationActivity, "this$0");
                // Same pattern as the 20-second option: store 30 first, then mark only the third
                // image selected.
                durationActivity.splitSeconds = 30;
                durationActivity.getImage1().setSelected(false);
                durationActivity.getImage2().setSelected(false);
                durationActivity.getImage3().setSelected(true);
                return;
            case 1:
                QuotesHomeActivity quotesActivity = (QuotesHomeActivity) this.target;
                int i4 = QuotesHomeActivity.EMPTY_CODE;
                NullChecks.checkNotNullParameter(quotesActivity, "this$0");
                quotesActivity.openCategory("Cute");
                return;
            case 2:
                MediaImageActivity imageActivity = (MediaImageActivity) this.target;
                RelativeLayout relativeLayout = MediaImageActivity.selectLayout;
                NullChecks.checkNotNullParameter(imageActivity, "this$0");
                // Counters are reset before the toggle is decided; every view field here is static
                // and may be null before the screen builds it, so each write is guarded.
                TextView textView = MediaImageActivity.totalCountView;
                if (textView != null) {
                    textView.setText("0 selected");
                }
                TextView textView2 = MediaImageActivity.totalSizeView;
                if (textView2 != null) {
                    // Formatting size 0 gives the locale's zero-byte text, such as "0 B".
                    textView2.setText(Formatter.formatFileSize(imageActivity, 0));
                }
                ViewPager viewPager = imageActivity.viewPager;
                RecyclerView.Adapter rtList;
                // For example, currentItem 0 keeps i2 at 1 and the received list is toggled;
                // currentItem 1 clears it to 0 and the sent list is toggled.
                if (viewPager == null || viewPager.getCurrentItem() != 0) {
                    i2 = 0;
                }
                // first page holds the received images, the other one the sent images
                if (i2 != 0) {
                    // allChecked is a single flag for both pages, so after switching pages the
                    // next tap on either page inverts the state left by the other.
                    if (MediaImageActivity.allChecked) {
                        MediaImageActivity.allChecked = false;
                        // Unchecking: the selection bar becomes invisible (4) and the normal top
                        // bar visible (0), the reverse of the select-all path.
                        RelativeLayout relativeLayout2 = MediaImageActivity.selectItemLayout;
                        if (relativeLayout2 != null) {
                            relativeLayout2.setVisibility(4);
                        }
                        RelativeLayout relativeLayout3 = MediaImageActivity.topBar;
                        if (relativeLayout3 != null) {
                            relativeLayout3.setVisibility(0);
                        }
                        ImageView imageView = MediaImageActivity.checkAllImage;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.junk_uncheck);
                        }
                        // selectedReceive is a static list on ImageCleanerAdapter, the same one
                        // the received-images adapter reads, so the changes made here are what the
                        // list shows after the refresh.
                        ImageCleanerAdapter instance = ImageCleanerAdapter.Companion;
                        ImageCleanerAdapter.selectedReceive.clear();
                        TextView textView3 = MediaImageActivity.deleteButton;
                        // The hide animation runs only while the delete button is VISIBLE (0), so
                        // an already hidden button is not animated again.
                        if (!(textView3 == null || textView3.getVisibility() != 0)) {
                            AppUtils.Companion companion2 = AppUtils.companion;
                            TextView textView4 = MediaImageActivity.deleteButton;
                            NullChecks.checkNotNull(textView4);
                            companion2.hideWithAnimation(textView4);
                        }
                        TextView textView5 = MediaImageActivity.totalCountView;
                        if (textView5 != null) {
                            // Because the list was just cleared, this always writes "0 selected".
                            textView5.setText(ImageCleanerAdapter.selectedReceive.size() + " selected");
                        }
                        TextView textView6 = MediaImageActivity.totalSizeView;
                        if (textView6 != null) {
                            textView6.setText(Formatter.formatFileSize(imageActivity, 0));
                        }
                    } else {
                        // Select-all: the flag flips first, then the selection bar replaces the
                        // top bar and the header icon switches to the checked drawable.
                        MediaImageActivity.allChecked = true;
                        RelativeLayout relativeLayout4 = MediaImageActivity.selectItemLayout;
                        if (relativeLayout4 != null) {
                            relativeLayout4.setVisibility(0);
                        }
                        RelativeLayout relativeLayout5 = MediaImageActivity.topBar;
                        if (relativeLayout5 != null) {
                            relativeLayout5.setVisibility(4);
                        }
                        ImageView imageView2 = MediaImageActivity.checkAllImage;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.junk_check);
                        }
                        ImageCleanerAdapter instance3 = ImageCleanerAdapter.Companion;
                        // Clear then addAll makes the selection exactly the received file list, so
                        // items picked one by one earlier are not counted twice; a null
                        // receivedFiles throws before the copy.
                        ImageCleanerAdapter.selectedReceive.clear();
                        ArrayList<String> arrayList = ImageCleanerAdapter.selectedReceive;
                        ArrayList<String> arrayList2 = MediaImageActivity.receivedFiles;
                        NullChecks.checkNotNull(arrayList2);
                        arrayList.addAll(arrayList2);
                        TextView textView7 = MediaImageActivity.deleteButton;
                        // The show animation runs only when the button is GONE (8); an INVISIBLE
                        // or visible button is left as it is.
                        if (!(textView7 == null || textView7.getVisibility() != 8)) {
                            AppUtils.Companion companion4 = AppUtils.companion;
                            TextView textView8 = MediaImageActivity.deleteButton;
                            NullChecks.checkNotNull(textView8);
                            companion4.showWithAnimation(textView8);
                        }
                        // Above API 29 the size is worked out by a FileSizeTask started here and
                        // handed both text views; at API 29 and below getTotalSize is called
                        // directly on the click thread and both texts are written at once, so 3
                        // received files give "3 selected" immediately.
                        if (Build.VERSION.SDK_INT > 29) {
                            new AppUtils.Companion.FileSizeTask(imageActivity, ImageCleanerAdapter.selectedReceive, MediaImageActivity.totalSizeView, MediaImageActivity.totalCountView).execute(new Long[0]);
                        } else {
                            TextView textView9 = MediaImageActivity.totalSizeView;
                            if (textView9 != null) {
                                textView9.setText(Formatter.formatFileSize(imageActivity, AppUtils.companion.getTotalSize(imageActivity, ImageCleanerAdapter.selectedReceive)));
                            }
                            TextView textView10 = MediaImageActivity.totalCountView;
                            if (textView10 != null) {
                                textView10.setText(ImageCleanerAdapter.selectedReceive.size() + " selected");
                            }
                        }
                    }
                    // The adapter of the page that was changed is picked, so only that list is
                    // redrawn.
                    rtList = MediaImageReceiveFragment.getAdapter();
                } else {
                    if (MediaImageActivity.allChecked) {
                        RelativeLayout relativeLayout6 = MediaImageActivity.selectItemLayout;
                        if (relativeLayout6 != null) {
                            relativeLayout6.setVisibility(4);
                        }
                        RelativeLayout relativeLayout7 = MediaImageActivity.topBar;
                        if (relativeLayout7 != null) {
                            relativeLayout7.setVisibility(0);
                        }
                        // Here the flag is cleared after the bars change rather than first;
                        // nothing in between reads it, so the end state matches the received
                        // branch.
                        MediaImageActivity.allChecked = false;
                        TextView textView12 = MediaImageActivity.totalSizeView;
                        if (textView12 != null) {
                            textView12.setText(Formatter.formatFileSize(imageActivity, 0));
                        }
                        ImageView imageView3 = MediaImageActivity.checkAllImage;
                        if (imageView3 != null) {
                            imageView3.setImageResource(R.drawable.junk_uncheck);
                        }
                        ImageCleanerAdapter instance7 = ImageCleanerAdapter.Companion;
                        // Clearing before the count is written means this path also shows "0
                        // selected".
                        ImageCleanerAdapter.selectedSent.clear();
                        TextView textView11 = MediaImageActivity.totalCountView;
                        if (textView11 != null) {
                            ImageCleanerAdapter instance6 = ImageCleanerAdapter.Companion;
                            textView11.setText(ImageCleanerAdapter.selectedSent.size() + " selected");
                        }
                        TextView textView13 = MediaImageActivity.deleteButton;
                        if (!(textView13 == null || textView13.getVisibility() != 0)) {
                            AppUtils.Companion companion8 = AppUtils.companion;
                            TextView textView14 = MediaImageActivity.deleteButton;
                            NullChecks.checkNotNull(textView14);
                            companion8.hideWithAnimation(textView14);
                        }
                    } else {
                        MediaImageActivity.allChecked = true;
                        RelativeLayout relativeLayout8 = MediaImageActivity.selectItemLayout;
                        if (relativeLayout8 != null) {
                            relativeLayout8.setVisibility(0);
                        }
                        RelativeLayout relativeLayout9 = MediaImageActivity.topBar;
                        if (relativeLayout9 != null) {
                            relativeLayout9.setVisibility(4);
                        }
                        ImageView imageView4 = MediaImageActivity.checkAllImage;
                        if (imageView4 != null) {
                            imageView4.setImageResource(R.drawable.junk_check);
                        }
                        ImageCleanerAdapter instance9 = ImageCleanerAdapter.Companion;
                        ImageCleanerAdapter.selectedSent.clear();
                        ArrayList<String> arrayList4 = ImageCleanerAdapter.selectedSent;
                        ArrayList<String> arrayList5 = MediaImageActivity.sentFiles;
                        NullChecks.checkNotNull(arrayList5);
                        // As with received files, the selection now equals sentFiles exactly; a
                        // null sentFiles throws before anything is copied.
                        arrayList4.addAll(arrayList5);
                        TextView textView15 = MediaImageActivity.deleteButton;
                        if (!(textView15 == null || textView15.getVisibility() != 8)) {
                            AppUtils.Companion companion10 = AppUtils.companion;
                            TextView textView16 = MediaImageActivity.deleteButton;
                            NullChecks.checkNotNull(textView16);
                            companion10.showWithAnimation(textView16);
                        }
                        // Same API 29 split as the received branch, computed over selectedSent.
                        if (Build.VERSION.SDK_INT > 29) {
                            new AppUtils.Companion.FileSizeTask(imageActivity, ImageCleanerAdapter.selectedSent, MediaImageActivity.totalSizeView, MediaImageActivity.totalCountView).execute(new Long[0]);
                        } else {
                            TextView textView17 = MediaImageActivity.totalSizeView;
                            if (textView17 != null) {
                                textView17.setText(Formatter.formatFileSize(imageActivity, AppUtils.companion.getTotalSize(imageActivity, ImageCleanerAdapter.selectedSent)));
                            }
                            TextView textView18 = MediaImageActivity.totalCountView;
                            if (textView18 != null) {
                                textView18.setText(ImageCleanerAdapter.selectedSent.size() + " selected");
                            }
                        }
                    }
                    rtList = MediaImageSentFragment.getAdapter();
                }
                // Redraws every row so each item's check mark reflects the list just cleared or
                // filled.
                rtList.notifyDataSetChanged();
                return;
            default:
                // Any kind other than 0, 1 or 2 treats the target as a Dialog to close.
                Dialog dialog = (Dialog) this.target;
                NullChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
