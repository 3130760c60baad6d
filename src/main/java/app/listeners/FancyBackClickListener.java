/*
 * A tap is routed by the kind fixed at construction, and the host is cast to the type that branch
 * needs. A host of the wrong type makes the click throw ClassCastException, and any kind other
 * than 0 to 4 does nothing. Only kind 1 acts later than the tap: it hands a close listener to the
 * shared InterstitialManager, and that listener starts the next screen.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calbedor.directchatforwa.R;

import com.calbedor.directchatforwa.activity.FancyTActivity;
import com.calbedor.directchatforwa.activity.MoreToolsActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import app.util.InterstitialManager;

/**
 * Click handler shared by several screens; the kind picks the branch and the host is cast to that
 * branch's type: 0 FancyTActivity back, 1 MoreToolsActivity -> FancyTActivity (through the
 * interstitial), 2 StatusSaverHomeActivity photos tab, 3 MediaAudioActivity back, 4 dismiss the host
 * dialog.
 */
public final class FancyBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public FancyBackClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 3 share a branch because both only press back, so any Activity host works
        // for them.
        switch (kind) {
            case 0:
            case 3:
                ((Activity) host).onBackPressed();
                return;
            case 1:
                final MoreToolsActivity moreToolsActivity = (MoreToolsActivity) host;
                // The start sits inside onAdClosed, so FancyTActivity opens only once the
                // interstitial has closed. The result string is ignored.
                InterstitialManager.getInstance().showInterstitial(moreToolsActivity, new InterstitialManager.AdCloseListener() {
                    @Override
                    public void onAdClosed(String action) {
                        moreToolsActivity.startActivity(new Intent(moreToolsActivity, FancyTActivity.class));
                    }
                });
                return;
            case 2:
                showPhotosTab((StatusSaverHomeActivity) host);
                return;
            // For kind 4 the host must be the Dialog itself.
            case 4:
                ((Dialog) host).dismiss();
                return;
            default:
        }
    }

    /** Status saver: highlights the photos tab (the other two unselected) and shows page 0. */
    private static void showPhotosTab(StatusSaverHomeActivity activity) {
        // The three tab layouts and viewPager are used without null checks, so they must be set
        // before this click arrives; the text tabs are checked and skipped when null.
        activity.photosLayout.setBackgroundResource(R.drawable.bg_select_drawable);
        activity.videosLayout.setBackgroundResource(R.drawable.bg_unselect_drawable);
        activity.downloadLayout.setBackgroundResource(R.drawable.bg_unselect_drawable);
        if (activity.photoTab != null) {
            // The selected tab gets the top_bar colour, and the other two turn white.
            activity.photoTab.setTextColor(activity.getResources().getColor(R.color.top_bar));
        }
        if (activity.videoTab != null) {
            activity.videoTab.setTextColor(activity.getResources().getColor(R.color.white));
        }
        if (activity.downloadTab != null) {
            activity.downloadTab.setTextColor(activity.getResources().getColor(R.color.white));
        }
        // The page changes only after all three tabs have been restyled.
        activity.viewPager.setCurrentItem(0);
    }
}
