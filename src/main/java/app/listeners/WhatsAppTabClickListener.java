/*
 * Handles a tap on the business option in the app-picker popup. It checks that the business app is
 * present, switches the shared selectedApp to 1, recolours the two labels and then shows either
 * the status lists or the storage-permission prompt. Every path ends by closing the popup and
 * hiding the overlay's root layout. It reads the activity's pager, layouts, treeUri and static
 * business status lists, so those must be set up before the popup is shown.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import app.checks.NullChecks;

public final class WhatsAppTabClickListener implements View.OnClickListener {

    public final StatusSaverHomeActivity activity;
    public final TextView tvWhatsApp;
    public final TextView tvWhatsAppBusiness;
    public final PopupWindow popup;

    public WhatsAppTabClickListener(StatusSaverHomeActivity activity, TextView tvWhatsApp, TextView tvWhatsAppBusiness, PopupWindow popup) {
        this.activity = activity;
        this.tvWhatsApp = tvWhatsApp;
        this.tvWhatsAppBusiness = tvWhatsAppBusiness;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        StatusSaverHomeActivity activity = this.activity;
        TextView tvWhatsApp = this.tvWhatsApp;
        TextView tvWhatsAppBusiness = this.tvWhatsAppBusiness;
        PopupWindow popup = this.popup;
        StatusSaverHomeActivity companion = StatusSaverHomeActivity.NO_ACTIVITY;
        NullChecks.checkParameterNotNull(activity, "this$0");
        NullChecks.checkParameterNotNull(tvWhatsApp, "$tvWP");
        NullChecks.checkParameterNotNull(tvWhatsAppBusiness, "$tvWPB");
        NullChecks.checkParameterNotNull(popup, "$pwindow");
        // When hasWhatsappBusiness does not equal true, the tap only shows a toast, and the popup
        // and overlay still close below.
        if (NullChecks.areEqual(activity.hasWhatsappBusiness, true)) {
            ViewPager viewPager = activity.viewPager;
            NullChecks.checkNotNull(viewPager);
            viewPager.setCurrentItem(0);
            // If selectedApp is already 1, the tap only resets the pager to page 0. The colour
            // swap and the reload run only when the selection changes.
            if (StatusSaverHomeActivity.selectedApp != 1) {
                tvWhatsApp.setTextColor(activity.getResources().getColor(R.color.black));
                tvWhatsAppBusiness.setTextColor(activity.getResources().getColor(R.color.top_bar));
                StatusSaverHomeActivity.selectedApp = 1;
                // On API 30 and above, statuses are read through a granted document tree. With no
                // treeUri, the permission layout is shown in place of the selection layout.
                if (Build.VERSION.SDK_INT > 29) {
                    if (activity.treeUri == null) {
                        ViewGroup selectionLayout = activity.selectionLayout;
                        NullChecks.checkNotNull(selectionLayout);
                        selectionLayout.setVisibility(8);
                        ViewGroup permissionLayout = activity.permissionLayout;
                        NullChecks.checkNotNull(permissionLayout);
                        permissionLayout.setVisibility(0);
                    } else {
                        ViewGroup selectionLayout = activity.selectionLayout;
                        NullChecks.checkNotNull(selectionLayout);
                        selectionLayout.setVisibility(0);
                        ViewGroup permissionLayout = activity.permissionLayout;
                        NullChecks.checkNotNull(permissionLayout);
                        permissionLayout.setVisibility(8);
                        // Empty photo and video lists mean nothing has been loaded yet, so
                        // LoadSafStatusesTask is started. Otherwise the lists already held are
                        // shown by rebuilding the pager.
                        if (StatusSaverHomeActivity.waBusinessPhotos.size() == 0 && StatusSaverHomeActivity.waBusinessVideos.size() == 0) {
                            activity.new LoadSafStatusesTask(activity).execute(new Void[0]);
                        } else {
                            activity.setupViewPager();
                        }
                    }
                } else {
                    activity.setupViewPager();
                }
            }
        } else {
            Toast.makeText(activity, "App not Installed", Toast.LENGTH_SHORT).show();
        }

        // This runs on every path, including the not-installed one, so the popup and its root
        // overlay always close together.
        popup.dismiss();
        ViewGroup rootLayout = activity.rootLayout;
        NullChecks.checkNotNull(rootLayout);
        rootLayout.setVisibility(View.GONE);
    }
}
