/*
 * Dispatches a click to one of seven actions by the kind code and casts the stored target to that
 * action's type. Kinds 0 to 5 go back from the download screen, check permissions and then show an
 * interstitial before opening all videos, dismiss a preview dialog, run the settings click
 * handler, move the GIF screen's pager to its second page, and leave voice-file selection mode.
 * Any other kind opens a GIF delete dialog for SelectionSimpleActivity. Several branches write
 * straight into the target activity's fields or static state, so they depend on that activity's
 * views having been set up.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.checks.NullChecks;
import app.media.cleaner.GifDeleteClickListener;
import app.media.selection.VoiceAdapter;
import app.util.AppUtils;
import app.util.InterstitialManager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.PreviewActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

public final class MultiClickListener2 implements View.OnClickListener {
    // selects which click action runs for the target
    public final int kind;
    /**
     * Its runtime type must match kind: an activity in most branches, or the Dialog for kind 2. A
     * mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * The kind is stored unchecked, so values outside 0 to 5 select the default branch.
     */
    public MultiClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0:
                DownloadMediaActivity downloadMediaActivity = (DownloadMediaActivity) this.target;
                int i2 = DownloadMediaActivity.initialValue;
                NullChecks.checkNotNullParameter(downloadMediaActivity, "this$0");
                downloadMediaActivity.onBackPressed();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int i3 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                // pendingAction is recorded before the permission check, so it holds 1 even when
                // checkPermissions returns false and no ad is shown.
                mainActivity.pendingAction = 1;
                if (mainActivity.checkPermissions(mainActivity, mainActivity.permissionRequestCode)) {
                    // Once permission is granted, the next screen opens from OpenAllVideosCallback
                    // after the interstitial reports that it has closed.
                    InterstitialManager.getInstance().showInterstitial(mainActivity, new OpenAllVideosCallback(mainActivity));
                }
                return;
            case 2:
                Dialog previewDialog = (Dialog) this.target;
                int i4 = PreviewActivity.ZERO;
                NullChecks.checkNotNullParameter(previewDialog, "$dialog");
                previewDialog.dismiss();
                return;
            case 3:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int i5 = SettingActivity.NO_FLAG;
                NullChecks.checkNotNullParameter(settingActivity, "this$0");
                AppUtils.Companion companion = AppUtils.companion;
                // handleClick runs only when isThrottled(1500L) returns false.
                if (!companion.isThrottled(1500L)) {
                    companion.handleClick(settingActivity);
                }
                return;
            case 4:
                MediaGifActivity mediaGifActivity = (MediaGifActivity) this.target;
                RelativeLayout relativeLayout = MediaGifActivity.selectLayout;
                NullChecks.checkNotNullParameter(mediaGifActivity, "this$0");
                ViewPager viewPager = mediaGifActivity.viewPager;
                // Acts only when the pager exists and shows page 0; on page 1, or with no pager,
                // the click changes nothing. Each view below is null-checked on its own, so a
                // missing one is simply skipped.
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    ViewPager viewPager2 = mediaGifActivity.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(1);
                    }
                    // After the move to page 1, sentButton takes the ic_media_item_bg background
                    // and receiveButton the unselect one. The receive label and icon turn #1ECB78,
                    // and the sent label and icon turn white.
                    RelativeLayout relativeLayout2 = mediaGifActivity.sentButton;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    RelativeLayout relativeLayout3 = mediaGifActivity.receiveButton;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    TextView textView = mediaGifActivity.receiveLabel;
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    TextView textView2 = mediaGifActivity.sentLabel;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView = mediaGifActivity.receiveIcon;
                    if (imageView != null) {
                        imageView.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView2 = mediaGifActivity.sentIcon;
                    if (imageView2 != null) {
                        imageView2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    mediaGifActivity.resetSelection();
                    return;
                }
                return;
            case 5:
                MediaVoiceFileActivity mediaVoiceFileActivity = (MediaVoiceFileActivity) this.target;
                MediaVoiceFileActivity.VoiceListHelper companion2 = MediaVoiceFileActivity.listHelper;
                NullChecks.checkNotNullParameter(mediaVoiceFileActivity, "this$0");
                // Leaves selection mode: the selection bar becomes INVISIBLE (4, so it still takes
                // layout space) and the top bar becomes VISIBLE (0).
                RelativeLayout relativeLayout4 = mediaVoiceFileActivity.selectItemLayout;
                if (relativeLayout4 != null) {
                    relativeLayout4.setVisibility(4);
                }
                RelativeLayout relativeLayout5 = mediaVoiceFileActivity.topLayout;
                if (relativeLayout5 != null) {
                    relativeLayout5.setVisibility(0);
                }
                MediaVoiceFileActivity.VoiceListHelper companion3 = MediaVoiceFileActivity.listHelper;
                // allSelected, checkAllIcon and deleteButton are static, so this change is seen
                // by every instance of the activity.
                MediaVoiceFileActivity.allSelected = false;
                ImageView imageView3 = MediaVoiceFileActivity.checkAllIcon;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.junk_uncheck);
                }
                // Empties the shared set of selected received voices so that no item stays marked.
                VoiceAdapter.selectedReceivedVoices.clear();
                TextView textView3 = MediaVoiceFileActivity.deleteButton;
                // deleteButton is hidden only if it exists and is currently VISIBLE.
                if (textView3 != null && textView3.getVisibility() == 0) {
                    AppUtils.Companion companion4 = AppUtils.companion;
                    TextView textView4 = MediaVoiceFileActivity.deleteButton;
                    NullChecks.checkNotNull(textView4);
                    companion4.hideView(textView4);
                }
                // notifyDataSetChanged rebinds every row, so the check marks disappear to match
                // the cleared set.
                companion3.getAdapter().notifyDataSetChanged();
                return;
            default:
                // Any kind outside 0 to 5 lands here. The delete dialog cannot be cancelled, so
                // only its buttons close it: no goes to FancyBackClickListener with kind 4, and
                // yes hands the activity and dialog to GifDeleteClickListener.
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.target;
                NullChecks.checkNotNullParameter(selectionSimpleActivity, "this$0");
                Dialog dialog = new Dialog(selectionSimpleActivity);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                // A color of 0 makes the window background transparent, so the layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView titleText = (TextView) dialog.findViewById(R.id.textTitle);
                TextView messageText = (TextView) dialog.findViewById(R.id.txt);
                TextView yesButton = (TextView) dialog.findViewById(R.id.yes);
                TextView noButton = (TextView) dialog.findViewById(R.id.no);
                titleText.setText("Delete");
                messageText.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(noButton);
                noButton.setOnClickListener(new FancyBackClickListener(dialog, 4));
                NullChecks.checkNotNull(yesButton);
                yesButton.setOnClickListener(new GifDeleteClickListener(selectionSimpleActivity, dialog));
                dialog.show();
                return;
        }
    }
}
