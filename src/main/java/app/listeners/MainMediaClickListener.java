/*
 * Dispatches a click by the kind number set at construction onto the object in target, which each
 * case casts for itself. Kind 0 shows an interstitial and then runs an AudioNavigator, and kind 1
 * moves a GIF screen's pager from page 1 back to page 0 and restyles its two tabs. Kind 2 goes
 * back, kind 3 dismisses a dialog, and any other kind opens a delete confirmation for a selection
 * screen. The tab restyle follows one scheme: the active tab gets the item background with white
 * text and icon, and the other tab gets the unselect background with green.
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

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import app.media.cleaner.DocumentDeleteClickListener;
import app.util.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;

public final class MainMediaClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MainMediaClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 1, as a flag: it stays nonzero when the pager shows page 1 and is set
        // to 0 otherwise.
        int i = 2;
        switch (this.kind) {
            case 0:
                MainActivity this$0 = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                InterstitialManager.getInstance().showInterstitial(this$0, new AudioNavigator(this$0, 1));
                return;
            case 1:
                MediaGifActivity this$02 = (MediaGifActivity) this.target;
                RelativeLayout relativeLayout = MediaGifActivity.selectLayout;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ViewPager viewPager = this$02.viewPager;
                // For example, current item 1 keeps i at 2 and the switch below runs; current item
                // 0, or a null pager, sets i to 0 and the click changes nothing.
                if (!(viewPager != null && viewPager.getCurrentItem() == 1)) {
                    i = 0;
                }
                if (i != 0) {
                    ViewPager viewPager2 = this$02.viewPager;
                    if (viewPager2 != null) {
                        // Each view is null-checked on its own, so a screen missing one view still
                        // has the rest restyled.
                        viewPager2.setCurrentItem(0);
                    }
                    RelativeLayout relativeLayout2 = this$02.receiveButton;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    TextView textView = this$02.receiveLabel;
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    TextView textView2 = this$02.sentLabel;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView = this$02.receiveIcon;
                    if (imageView != null) {
                        imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView2 = this$02.sentIcon;
                    if (imageView2 != null) {
                        imageView2.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    RelativeLayout relativeLayout3 = this$02.sentButton;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    // Runs only on an actual page switch; a click while page 0 is already showing
                    // leaves the selection as it was.
                    this$02.resetSelection();
                    return;
                }
                return;
            case 2:
                MediaVoiceFileActivity this$03 = (MediaVoiceFileActivity) this.target;
                MediaVoiceFileActivity.VoiceListHelper voiceListHelper = MediaVoiceFileActivity.listHelper;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.onBackPressed();
                return;
            case 3:
                // Kind 3 takes a Dialog as target instead of an activity.
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                // Every kind above 3, and any negative kind, lands here and needs a
                // SelectionSimpleActivity target.
                SelectionSimpleActivity this$04 = (SelectionSimpleActivity) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Dialog dialog2 = new Dialog(this$04);
                dialog2.setContentView(R.layout.dialog_delete);
                // Back presses and outside taps are ignored, so the dialog stays up until code
                // dismisses it.
                dialog2.setCancelable(false);
                Window window = dialog2.getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent window background lets the layout's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textTitle = (TextView) dialog2.findViewById(R.id.textTitle);
                TextView textTxt = (TextView) dialog2.findViewById(R.id.txt);
                TextView textYes = (TextView) dialog2.findViewById(R.id.yes);
                TextView textNo = (TextView) dialog2.findViewById(R.id.no);
                textTitle.setText("Delete");
                textTxt.setText("Are you sure you want to Delete..!!");
                Intrinsics.checkNotNull(textNo);
                // The No button gets an ActionClickListener4 built on this same dialog with kind
                // 4.
                textNo.setOnClickListener(new ActionClickListener4(dialog2, 4));
                Intrinsics.checkNotNull(textYes);
                // Yes hands both the activity and the dialog to DocumentDeleteClickListener;
                // checkNotNull above throws if the layout lacks a yes view.
                textYes.setOnClickListener(new DocumentDeleteClickListener(this$04, dialog2));
                dialog2.show();
                return;
        }
    }
}
