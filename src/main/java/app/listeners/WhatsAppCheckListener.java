/*
 * Click handler for the first app option in a popup on the status saver home screen. When the
 * activity reports the app present, it moves the pager to page 0 and, only if another app was
 * selected, recolours both labels, records selection 0 and reloads the status lists; otherwise it
 * shows a short toast. In every case the popup is dismissed and the root overlay hidden
 * afterwards.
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

public final class WhatsAppCheckListener implements View.OnClickListener {
    public final StatusSaverHomeActivity activity;
    public final TextView wpText;
    public final TextView wpBusinessText;
    public final PopupWindow popup;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatusSaverHomeActivity activity = this.activity;
        TextView tvWP = this.wpText;
        TextView tvWPB = this.wpBusinessText;
        PopupWindow pwindow = this.popup;
        StatusSaverHomeActivity instance = StatusSaverHomeActivity.NO_ACTIVITY;
        NullChecks.checkNotNullParameter(activity, "this$0");
        NullChecks.checkNotNullParameter(tvWP, "$tvWP");
        NullChecks.checkNotNullParameter(tvWPB, "$tvWPB");
        NullChecks.checkNotNullParameter(pwindow, "$pwindow");
        // areEqual against Boolean.TRUE treats a null hasWhatsapp the same as false, so an unknown
        // state shows the not-installed toast.
        if (NullChecks.areEqual(activity.hasWhatsapp, Boolean.TRUE)) {
            ViewPager viewPager = activity.viewPager;
            NullChecks.checkNotNull(viewPager);
            viewPager.setCurrentItem(0);
            // selectedApp is static and shared across the screen; if it is already 0 the tap only
            // resets the page, with no recolouring or reload.
            if (StatusSaverHomeActivity.selectedApp != 0) {
                tvWP.setTextColor(activity.getResources().getColor(R.color.top_bar));
                tvWPB.setTextColor(activity.getResources().getColor(R.color.black));
                StatusSaverHomeActivity.selectedApp = 0;
                // Above API 29 statuses depend on a stored tree URI: without one the permission
                // layout replaces the selection layout and nothing loads; at API 29 and below the
                // pager is rebuilt directly.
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
                        // Already loaded photos or videos are reused; LoadSafStatusesTask runs only
                        // when both lists are empty.
                        if (StatusSaverHomeActivity.waPhotos.size() != 0 || StatusSaverHomeActivity.waVideos.size() != 0) {
                            activity.setupViewPager();
                        } else {
                            activity.new LoadSafStatusesTask(activity).execute(new Void[0]);
                        }
                    }
                } else {
                    activity.setupViewPager();
                }
            }
        } else {
            Toast.makeText(activity, "App not Installed", 0).show();
        }
        // Reached on every path, including the toast, so the popup and its overlay never stay open
        // after a choice.
        pwindow.dismiss();
        ViewGroup rootLayout = activity.rootLayout;
        NullChecks.checkNotNull(rootLayout);
        rootLayout.setVisibility(8);
    }

    public WhatsAppCheckListener(StatusSaverHomeActivity statusSaverHomeActivity, TextView textView, TextView textView2, PopupWindow popupWindow) {
        this.activity = statusSaverHomeActivity;
        this.wpText = textView;
        this.wpBusinessText = textView2;
        this.popup = popupWindow;
    }

}
