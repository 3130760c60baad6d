/*
 * Handles clicks with one listener class, where the integer kind fixed at construction picks the
 * action and the stored target is cast to the type that action needs. Kind 0 opens a quotes
 * category. Kind 1 opens the URL from the app details in a browser. Kind 2 moves a media pager
 * from its second page back to its first and swaps the tab styling. Kind 3 toggles select-all for
 * wallpapers, using static state held on MediaWallpaperActivity and WallpaperAdapter. Every other
 * kind dismisses a Dialog. The caller must pair each kind with a matching target, or the cast
 * fails when the click arrives.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.media.selection.WallpaperAdapter;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, 2 and 3 each have their own code, and every other value,
     * including negative ones, falls to the dialog-dismiss branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch: a QuotesHomeActivity for 0, a StartActivity for 1,
     * a MediaImageActivity for 2, a MediaWallpaperActivity for 3 and a Dialog otherwise; a
     * mismatch throws ClassCastException on click.
     */
    public final Object target;
    public ActionClickListener4(Object target,int kind) {
        this.kind=kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind=this.kind;
        switch (kind){
            case 0:
                QuotesHomeActivity activity = (QuotesHomeActivity)this.target;
                int i = QuotesHomeActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openCategory("Best");
                break;
            case 1:
                Activity activity1 = (Activity)this.target;
                int startState = StartActivity.DEFAULT_STATE;
                // The cast and the null check run before the try block, so a wrong or null target
                // throws here and is not turned into the toast below.
                Objects.requireNonNull((StartActivity)activity1);
                try {
                    // Each step of the chain is checked, so a missing details object, a null URL
                    // or a blank one (whitespace only) falls through to the toast instead of being
                    // parsed.
                    if (MyAppRepeater.instance.getAppDetails() != null && MyAppRepeater.instance.getAppDetails().getUrl() != null && !MyAppRepeater.instance.getAppDetails().getUrl().trim().isEmpty()) {
                        Intent up = new Intent("android.intent.action.VIEW", Uri.parse(MyAppRepeater.instance.getAppDetails().getUrl()));
                        up.addFlags(268435456);
                        // The intent is pinned to one browser package first; if that package is
                        // absent, the catch clears the package so any app that handles the URL can
                        // open it.
                        up.setPackage("com.android.chrome");
                        try {
                            ((Activity)this.target).startActivity(up);
                        }catch (ActivityNotFoundException e){
                            // If the retry without a package also fails, the outer catch handles
                            // it and shows the same toast.
                            up.setPackage(null);
                            ((Activity)this.target).startActivity(up);
                        }
                        // Returning here skips the toast below, which is reached only when no
                        // usable URL exists.
                        return;
                    }
                    Toast.makeText(((Activity)this.target), "Unable to open", Toast.LENGTH_SHORT).show();
                } catch (Exception up) {
                    // Any exception thrown inside the try block ends in the same message as the
                    // missing-URL case.
                    Toast.makeText(((Activity)this.target), "Unable to open", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                MediaImageActivity activity2 = (MediaImageActivity)this.target;
                RelativeLayout relativeLayout = MediaImageActivity.selectLayout;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                boolean onSecondPage = true;
                // The branch acts only when the pager exists and shows page index 1; on page 0, or
                // with no pager, the click does nothing.
                if (activity2.viewPager == null || activity2.viewPager.getCurrentItem() != 1) {
                    onSecondPage = false;
                }
                if (onSecondPage) {
                    ViewPager viewPager = activity2.viewPager;
                    if (viewPager != null) {
                        // After returning to page 0, the steps below make the receive tab look
                        // selected (white label and icon on the item background) and the sent tab
                        // unselected (green on the unselect background); each view is skipped on
                        // its own if it is null.
                        viewPager.setCurrentItem(0);
                    }
                    RelativeLayout relativeLayout2 = activity2.receiveButton;
                    if (relativeLayout2 != null) {
                        relativeLayout2.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    TextView textView = activity2.receiveLabel;
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    TextView textView2 = activity2.sentLabel;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView = activity2.receiveIcon;
                    if (imageView != null) {
                        imageView.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView2 = activity2.sentIcon;
                    if (imageView2 != null) {
                        imageView2.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    RelativeLayout relativeLayout3 = activity2.sentButton;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    // Called last, after the page change and the styling, whichever of the views
                    // were null.
                    activity2.resetSelection();
                    return;
                }
                return;
            case 3:
                MediaWallpaperActivity activity3 = (MediaWallpaperActivity)this.target;
                MediaWallpaperActivity.Companion companion = MediaWallpaperActivity.companion;
                String str = "this$0";
                Intrinsics.checkNotNullParameter(activity3, str);
                // isAllSelected is static and shared, so each click toggles it: false leads to the
                // select-all branch and true to the deselect-all branch.
                if (!MediaWallpaperActivity.isAllSelected) {
                    RelativeLayout relativeLayout4 = MediaWallpaperActivity.selectItemLayout;
                    if (relativeLayout4 != null) {
                        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the selection bar appears
                        // while the top bar is hidden but keeps its layout space.
                        relativeLayout4.setVisibility(0);
                    }
                    RelativeLayout relativeLayout5 = MediaWallpaperActivity.topBarLayout;
                    if (relativeLayout5 != null) {
                        relativeLayout5.setVisibility(4);
                    }
                    MediaWallpaperActivity.Companion companion2 = MediaWallpaperActivity.companion;
                    MediaWallpaperActivity.isAllSelected = true;
                    ImageView imageView3 = MediaWallpaperActivity.checkAllImage;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.junk_check);
                    }
                    // Clearing first keeps the shared list from holding duplicates of paths picked
                    // one by one; checkNotNull then throws if wallpaperPaths is null, which leaves
                    // the selection empty.
                    WallpaperAdapter.selectedWallpapers.clear();
                    ArrayList<String> arrayList2 = WallpaperAdapter.selectedWallpapers;
                    ArrayList<String> arrayList3 = MediaWallpaperActivity.wallpaperPaths;
                    Intrinsics.checkNotNull(arrayList3);
                    arrayList2.addAll(arrayList3);
                    TextView textView3 = MediaWallpaperActivity.deleteButton;
                    // True only when the delete button exists and is GONE (8), so the show
                    // animation never runs on a button that is already visible.
                    if ((textView3 == null || textView3.getVisibility() != 8) ? false : true) {
                        AppUtils.Companion appUtils = AppUtils.companion;
                        TextView textView4 = MediaWallpaperActivity.deleteButton;
                        Intrinsics.checkNotNull(textView4);
                        appUtils.showWithAnimation(textView4);
                    }
                    // On API 30 and above, FileSizeTask is given the selected list and both text
                    // views; on older versions the size is summed right here during the click.
                    // Example: with three paths selected, the count text reads "3 selected" and
                    // the size text shows their summed bytes formatted by Formatter.
                    if (Build.VERSION.SDK_INT > 29) {
                        AppUtils.Companion.FileSizeTask fileSizeTask = new AppUtils.Companion.FileSizeTask(activity3, WallpaperAdapter.selectedWallpapers, activity3.totalSizeText, activity3.totalCountText);
                        Long[] longArr = new Long[0];
                        fileSizeTask.execute(longArr);
                    } else {
                        TextView textView5 = activity3.totalSizeText;
                        if (textView5 != null) {
                            textView5.setText(Formatter.formatFileSize(activity3, AppUtils.companion.sumFileSizes(activity3, WallpaperAdapter.selectedWallpapers)));
                        }
                        TextView textView6 = activity3.totalCountText;
                        if (textView6 != null) {
                            textView6.setText(WallpaperAdapter.selectedWallpapers.size() + " selected");
                        }
                    }
                } else {
                    RelativeLayout relativeLayout6 = MediaWallpaperActivity.selectItemLayout;
                    if (relativeLayout6 != null) {
                        relativeLayout6.setVisibility(4);
                    }
                    RelativeLayout relativeLayout7 = MediaWallpaperActivity.topBarLayout;
                    if (relativeLayout7 != null) {
                        relativeLayout7.setVisibility(0);
                    }
                    MediaWallpaperActivity.Companion companion3 = MediaWallpaperActivity.companion;
                    MediaWallpaperActivity.isAllSelected = false;
                    ImageView imageView4 = MediaWallpaperActivity.checkAllImage;
                    if (imageView4 != null) {
                        imageView4.setImageResource(R.drawable.junk_uncheck);
                    }
                    // After this clear the count is always 0, so the label below reads "0
                    // selected" and the size text shows the formatted value of 0 bytes.
                    WallpaperAdapter.selectedWallpapers.clear();
                    TextView textView7 = MediaWallpaperActivity.deleteButton;
                    // True only when the delete button exists and is VISIBLE (0), mirroring the
                    // show check in the other branch.
                    if ((textView7 == null || textView7.getVisibility() != 0) ? false : true) {
                        AppUtils.Companion appUtils = AppUtils.companion;
                        TextView textView8 = MediaWallpaperActivity.deleteButton;
                        Intrinsics.checkNotNull(textView8);
                        appUtils.hideWithAnimation(textView8);
                    }
                    TextView textView9 = activity3.totalCountText;
                    if (textView9 != null) {
                        textView9.setText(WallpaperAdapter.selectedWallpapers.size() + " selected");
                    }
                    TextView textView10 = activity3.totalSizeText;
                    if (textView10 != null) {
                        textView10.setText(Formatter.formatFileSize(activity3, 0L));
                    }
                }
                MediaWallpaperActivity.Companion companion4 = MediaWallpaperActivity.companion;
                // Runs after either branch, so the adapter redraws every item against the updated
                // selectedWallpapers list.
                companion4.getAdapter().notifyDataSetChanged();
                break;
            default:
                // Reached for any kind other than 0 to 3; the target must be the Dialog to close.
                Dialog dialog = (Dialog)this.target;
                String dialogParam = "$dialog";
                Intrinsics.checkNotNullParameter(dialog, dialogParam);
                dialog.dismiss();
                break;
        }
    }
}
