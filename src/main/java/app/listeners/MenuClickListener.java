/*
 * Routes taps for seven screens through one View.OnClickListener, picking the branch by the action
 * number and casting the stored activity to the type that branch needs. Two actions show an
 * interstitial from the shared InterstitialManager and pass it a callback bound to the activity.
 * Two others simply go back, one switches the status saver to its video tab, and two open a delete
 * confirmation whose buttons get listeners that hold the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.HowToUseActivity0;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.activity.QuotesListActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.media.cleaner.StickerClearClickListener;
import app.util.InterstitialManager;
import app.checks.NullChecks;

// Click handler shared by several activities; the action picks which one is handled.
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Must match the activity's type: a mismatched pair throws ClassCastException when the cast in
     * onClick runs.
     */
    public final int action;
    /**
     * Held as Object and cast per case, as in ActivityClickListener.
     */
    public final Object activity;

    public MenuClickListener(AppCompatActivity appCompatActivity, int action) {
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HowToUseActivity0 howToUseActivity0 = (HowToUseActivity0) this.activity;
                HowToUseActivity0 howToUseActivity02 = HowToUseActivity0.instance;
                NullChecks.checkParameter(howToUseActivity0, "this$0");
                // The next step is left to NavigationCallback, which showInterstitial receives
                // together with the activity; case 1 follows the same pattern with
                // ToolOpenCallback and action 1.
                InterstitialManager.getInstance().showInterstitial(howToUseActivity0, new NavigationCallback(howToUseActivity0, 0));
                break;
            case 1:
                MoreToolsActivity moreToolsActivity = (MoreToolsActivity) this.activity;
                int i = MoreToolsActivity.INITIAL_ZERO;
                NullChecks.checkParameter(moreToolsActivity, "this$0");
                InterstitialManager.getInstance().showInterstitial(moreToolsActivity, new ToolOpenCallback(moreToolsActivity, 1));
                break;
            case 2:
                QuotesListActivity quotesListActivity = (QuotesListActivity) this.activity;
                int i2 = QuotesListActivity.ZERO;
                NullChecks.checkParameter(quotesListActivity, "this$0");
                quotesListActivity.onBackPressed();
                break;
            case 3:
                // Switches the status saver to the videos tab
                StatusSaverHomeActivity statusSaverHomeActivity = (StatusSaverHomeActivity) this.activity;
                StatusSaverHomeActivity statusSaverHomeActivity2 = StatusSaverHomeActivity.NO_ACTIVITY;
                NullChecks.checkParameter(statusSaverHomeActivity, "this$0");
                // The three tab backgrounds must be bound or the checks throw. The select drawable
                // goes to videos and the unselect drawable to photos and download.
                RelativeLayout relativeLayout = statusSaverHomeActivity.photosLayout;
                NullChecks.checkNotNull(relativeLayout);
                relativeLayout.setBackgroundResource(R.drawable.bg_unselect_drawable);
                RelativeLayout relativeLayout2 = statusSaverHomeActivity.videosLayout;
                NullChecks.checkNotNull(relativeLayout2);
                relativeLayout2.setBackgroundResource(R.drawable.bg_select_drawable);
                RelativeLayout relativeLayout3 = statusSaverHomeActivity.downloadLayout;
                NullChecks.checkNotNull(relativeLayout3);
                relativeLayout3.setBackgroundResource(R.drawable.bg_unselect_drawable);
                TextView textView = statusSaverHomeActivity.videoTab;
                if (textView != null) {
                    // The tab labels are optional and a null one is skipped. The video label takes
                    // the top_bar color and the other two white, so the text matches the
                    // background swap above.
                    textView.setTextColor(statusSaverHomeActivity.getResources().getColor(R.color.top_bar));
                }
                TextView textView2 = statusSaverHomeActivity.photoTab;
                if (textView2 != null) {
                    textView2.setTextColor(statusSaverHomeActivity.getResources().getColor(R.color.white));
                }
                TextView textView3 = statusSaverHomeActivity.downloadTab;
                if (textView3 != null) {
                    textView3.setTextColor(statusSaverHomeActivity.getResources().getColor(R.color.white));
                }
                ViewPager viewPager = statusSaverHomeActivity.viewPager;
                NullChecks.checkNotNull(viewPager);
                // Page index 1 is the page this branch treats as the videos tab; the ViewPager
                // must be bound or this throws.
                viewPager.setCurrentItem(1);
                break;
            case 4:
                MediaAudioActivity mediaAudioActivity = (MediaAudioActivity) this.activity;
                ImageView imageView = MediaAudioActivity.checkAllView;
                NullChecks.checkParameter(mediaAudioActivity, "this$0");
                // Same non-cancelable, transparent delete dialog as the default branch of
                // ActivityClickListener. No gets OptionClickListener with action 2, and yes gets
                // ShareClickListener with the activity, the dialog and action 1.
                Dialog dialog = new Dialog(mediaAudioActivity);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                NullChecks.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textViewtxt = dialog.findViewById(R.id.textTitle);
                TextView textView4 = dialog.findViewById(R.id.txt);
                TextView textView5 = dialog.findViewById(R.id.yes);
                TextView textView6 = dialog.findViewById(R.id.no);
                textViewtxt.setText("Delete");
                textView4.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(textView6);
                textView6.setOnClickListener(new OptionClickListener(dialog, 2));
                NullChecks.checkNotNull(textView5);
                textView5.setOnClickListener(new ShareClickListener(mediaAudioActivity, dialog, 1));
                dialog.show();
                break;
            case 5:
                MediaStickerActivity mediaStickerActivity = (MediaStickerActivity) this.activity;
                MediaStickerActivity.StickerCompanion companion = MediaStickerActivity.companion;
                NullChecks.checkParameter(mediaStickerActivity, "this$0");
                Dialog dialog2 = new Dialog(mediaStickerActivity);
                dialog2.setContentView(R.layout.dialog_delete);
                dialog2.setCancelable(false);
                Window window2 = dialog2.getWindow();
                NullChecks.checkNotNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(0));
                TextView textView7txt = (TextView) dialog2.findViewById(R.id.textTitle);
                TextView textView8 = (TextView) dialog2.findViewById(R.id.txt);
                TextView textView9 = (TextView) dialog2.findViewById(R.id.yes);
                TextView textView10 = (TextView) dialog2.findViewById(R.id.no);
                textView7txt.setText("Delete");
                textView8.setText("Are you sure you want to Delete..!!");
                NullChecks.checkNotNull(textView10);
                // For stickers, no goes to MiscClickListener with action 2, and yes goes to
                // StickerClearClickListener with the activity and this dialog.
                textView10.setOnClickListener(new MiscClickListener(dialog2, 2));
                NullChecks.checkNotNull(textView9);
                textView9.setOnClickListener(new StickerClearClickListener(mediaStickerActivity, dialog2));
                dialog2.show();
                break;
            default:
                // Any action not listed above lands here, so a new action number without its own
                // case is cast to SelectionBussinessActivity.
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.activity;
                NullChecks.checkParameter(selectionBussinessActivity, "this$0");
                selectionBussinessActivity.onBackPressed();
                break;
        }
    }
}
