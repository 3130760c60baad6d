/*
 * Dispatches one of six click actions by the kind number given at construction, casting target to
 * the type each case needs. Kind 0 opens SettingActivity, kind 1 dismisses a dialog, and kind 2
 * shares the preview's video file through a FileProvider content URI. Kinds 3 and 4 bring a
 * document or video screen's pager back from page 1 to page 0 and restyle its tabs. Any other kind
 * opens a delete confirmation for a business selection screen. The local i is a flag used only by
 * kinds 3 and 4, and one case runs per click, so they never see each other's value.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.activity.SettingActivity;
import com.calbedor.directchatforwa.activity.VPreviewActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;
import java.util.Objects;

import app.media.cleaner.ListTaskClickListener;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener2 implements View.OnClickListener {

    /**
     * Values above 4, and negative values, reach the default branch.
     */
    public final int kind;
    public final Object target;

    public ShareClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Starts nonzero; kinds 3 and 4 set it to 0 unless the pager is on page 1.
        int i = 2;
        switch (this.kind) {
            case 0:
                MainActivity this$0 = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A plain start with no result expected back.
                this$0.startActivity(new Intent(this$0, SettingActivity.class));
                return;
            case 1:
                Dialog dialog = (Dialog) this.target;
                int i3 = SProcessActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 2:
                VPreviewActivity this$02 = (VPreviewActivity) this.target;
                int i4 = VPreviewActivity.DEFAULT_POSITION;
                Objects.requireNonNull(this$02);
                // Taps inside the 1500 ms throttle window return without starting another share.
                if (AppUtils.companion.isThrottled(1500L)) {
                    return;
                }
                File file = new File(this$02.selectedPath);
                // The authority is the package name, so the manifest's FileProvider must declare
                // that authority and cover selectedPath in its paths, or getUriForFile throws
                // IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(this$02, this$02.getPackageName(), file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("video/*");
                // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
                // content URI.
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                // The chooser asks the user for a target each time instead of using a remembered
                // default.
                this$02.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            case 3:
                MediaDocumentActivity this$03 = (MediaDocumentActivity) this.target;
                RelativeLayout relativeLayout = MediaDocumentActivity.selectLayout;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                ViewPager viewPager = this$03.viewPager;
                // Example: current item 1 keeps i at 2 and the switch runs; current item 0, or a
                // null pager, sets i to 0 and nothing changes.
                if (!(viewPager != null && viewPager.getCurrentItem() == 1)) {
                    i = 0;
                }
                if (i != 0) {
                    ViewPager viewPager2 = this$03.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(0);
                    }
                    RelativeLayout relativeLayout2 = this$03.receiveButton;
                    if (relativeLayout2 != null) {
                        // Page 0's button takes the selected background with a white label and
                        // icon. Page 1's button gets the unselected background with a green label
                        // and icon.
                        relativeLayout2.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    TextView textView = this$03.receiveLabel;
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    TextView textView2 = this$03.sentLabel;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView = this$03.receiveIcon;
                    if (imageView != null) {
                        imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView2 = this$03.sentIcon;
                    if (imageView2 != null) {
                        imageView2.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    RelativeLayout relativeLayout3 = this$03.sentButton;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    // Called only after an actual switch, once the views already show page 0.
                    this$03.resetSelection();
                    return;
                }
                return;
            case 4:
                MediaVideoActivity this$04 = (MediaVideoActivity) this.target;
                RelativeLayout relativeLayout4 = MediaVideoActivity.selectLayout;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ViewPager viewPager3 = this$04.viewPager;
                // Same rule as kind 3: only page 1 keeps the flag set.
                if (!(viewPager3 != null && viewPager3.getCurrentItem() == 1)) {
                    i = 0;
                }
                if (i != 0) {
                    ViewPager viewPager4 = this$04.viewPager;
                    if (viewPager4 != null) {
                        viewPager4.setCurrentItem(0);
                    }
                    RelativeLayout relativeLayout5 = this$04.receiveButton;
                    if (relativeLayout5 != null) {
                        relativeLayout5.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    // Same restyle as case 3, on the video screen's tab views.
                    TextView textView3 = this$04.receiveTabText;
                    if (textView3 != null) {
                        textView3.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    TextView textView4 = this$04.sentTabText;
                    if (textView4 != null) {
                        textView4.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView3 = this$04.receiveTabIcon;
                    if (imageView3 != null) {
                        imageView3.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView4 = this$04.sentTabIcon;
                    if (imageView4 != null) {
                        imageView4.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    RelativeLayout relativeLayout6 = this$04.sentButton;
                    if (relativeLayout6 != null) {
                        relativeLayout6.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    // Reached only on a real switch back to page 0.
                    this$04.resetSelection();
                    return;
                }
                return;
            default:
                // The default branch needs a SelectionBussinessActivity target.
                SelectionBussinessActivity this$05 = (SelectionBussinessActivity) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Dialog dialog2 = new Dialog(this$05);
                dialog2.setContentView(R.layout.dialog_delete);
                // Not cancelable, so back presses and outside taps leave it open until code
                // dismisses it.
                dialog2.setCancelable(false);
                Window window = dialog2.getWindow();
                Intrinsics.checkNotNull(window);
                // A transparent window background lets dialog_delete's own shape show.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textTitle = (TextView) dialog2.findViewById(R.id.textTitle);
                TextView textTxt = (TextView) dialog2.findViewById(R.id.txt);
                TextView textYes = (TextView) dialog2.findViewById(R.id.yes);
                TextView textNo = (TextView) dialog2.findViewById(R.id.no);
                // The title and message views are not null-checked, so the layout must define
                // textTitle and txt.
                textTitle.setText("Delete");
                textTxt.setText("Are you sure you want to Delete..!!");
                Intrinsics.checkNotNull(textNo);
                // No gets a DialogClickListener4 built on this dialog with kind 3; checkNotNull
                // above throws if the layout lacks a no view.
                textNo.setOnClickListener(new DialogClickListener4(dialog2, 3));
                Intrinsics.checkNotNull(textYes);
                // Yes passes both the activity and this dialog to ListTaskClickListener.
                textYes.setOnClickListener(new ListTaskClickListener(this$05, dialog2));
                dialog2.show();
                return;
        }
    }
}
