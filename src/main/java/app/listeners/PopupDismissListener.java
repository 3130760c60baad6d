/*
 * When the popup closes, hides the activity's root layout with GONE so the overlay stops taking
 * space. The activity's rootLayout must already be set when the popup closes, because the null
 * check throws otherwise.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import app.checks.NullChecks;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final StatusSaverHomeActivity activity;

    public PopupDismissListener(StatusSaverHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        StatusSaverHomeActivity activity = this.activity;
        StatusSaverHomeActivity companion = StatusSaverHomeActivity.NO_ACTIVITY;
        NullChecks.checkParameterNotNull(activity, "this$0");
        ViewGroup rootLayout = activity.rootLayout;
        NullChecks.checkNotNull(rootLayout);
        rootLayout.setVisibility(View.GONE);
    }
}
