/*
 * Handles four different button actions, chosen by the kind number set at construction and applied
 * to the activity stored in target. Kind 0 starts a DurationActivity's video and marks it as
 * playing, and kind 1 opens the "Cool" quotes category. Kind 2 shares the app unless the throttle
 * blocks it. Every other kind moves a MediaImageActivity's pager from page 0 to page 1 and
 * restyles its tabs to match. The casts happen on click, so each kind must be paired with the
 * matching activity type.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;

import java.util.Objects;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * The target must be an AppCompatActivity; every branch then casts it to one concrete activity
     * class.
     */
    public NavigationClickListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DurationActivity this$0 = (DurationActivity) this.target;
                int i = DurationActivity.initialValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Start, hide the play overlay, then set isPlaying; PlaybackClickListener reads
                // this flag to decide between pausing and resuming.
                this$0.getVideoView().start();
                this$0.getPlayVideoButton().setVisibility(View.GONE);
                this$0.isPlaying = true;
                return;
            case 1:
                QuotesHomeActivity this$02 = (QuotesHomeActivity) this.target;
                int i2 = QuotesHomeActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.openCategory("Cool");
                return;
            case 2:
                StartActivity this$03 = (StartActivity) this.target;
                int i3 = StartActivity.DEFAULT_STATE;
                // A null target throws here, before the throttle is checked.
                Objects.requireNonNull(this$03);
                AppUtils.Companion utils = AppUtils.companion;
                // A repeat tap while AppUtils reports the 1000 ms throttle as active returns
                // without sharing.
                if (utils.isThrottled(1000L)) {
                    return;
                }
                utils.shareApp(this$03);
                return;
            default:
                MediaImageActivity this$04 = (MediaImageActivity) this.target;
                RelativeLayout relativeLayout = MediaImageActivity.selectLayout;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                ViewPager viewPager = this$04.viewPager;
                // Acts only when page 0 is showing; on page 1, or with no pager, the click changes
                // nothing.
                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                    ViewPager viewPager2 = this$04.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setCurrentItem(1);
                    }
                    RelativeLayout relativeLayout2 = this$04.sentButton;
                    if (relativeLayout2 != null) {
                        // Page 1's button gets the selected background and page 0's the unselected
                        // one. The labels and icons follow suit, white for the selected tab and
                        // green for the other.
                        relativeLayout2.setBackgroundResource(R.drawable.ic_media_item_bg);
                    }
                    RelativeLayout relativeLayout3 = this$04.receiveButton;
                    if (relativeLayout3 != null) {
                        relativeLayout3.setBackgroundResource(R.drawable.ic_media_unselect_bg);
                    }
                    TextView textView = this$04.receiveLabel;
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#1ECB78"));
                    }
                    TextView textView2 = this$04.sentLabel;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    ImageView imageView = this$04.receiveIcon;
                    if (imageView != null) {
                        imageView.setColorFilter(Color.parseColor("#1ECB78"));
                    }
                    ImageView imageView2 = this$04.sentIcon;
                    if (imageView2 != null) {
                        imageView2.setColorFilter(Color.parseColor("#FFFFFFFF"));
                    }
                    // Reached only after a real page change, once the views already reflect page
                    // 1.
                    this$04.resetSelection();
                    return;
                }
                return;
        }
    }
}
