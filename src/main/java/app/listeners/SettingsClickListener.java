/*
 * Closes the given dialog, opens the system App info page for this app, then schedules a
 * NoticeRunnable on the current thread to run 600 ms later.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.calbedor.directchatforwa.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final MainActivity activity;

    public SettingsClickListener(Dialog dialog, MainActivity mainActivity) {
        this.dialog = dialog;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity this$0 = this.activity;
        int i = MainActivity.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialog.dismiss();
        // Open this app's system settings page
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package:<name> URI makes the settings screen open on this app's own page rather than a
        // list.
        intent.setData(Uri.fromParts("package", this$0.getPackageName(), null));
        // Request code 11 is the value the activity's result callback receives when the user comes
        // back.
        this$0.startActivityForResult(intent, 11);
        Looper myLooper = Looper.myLooper();
        // myLooper is null on a thread without a looper; click callbacks run on the main thread,
        // which always has one.
        Intrinsics.checkNotNull(myLooper);
        new Handler(myLooper).postDelayed(new NoticeRunnable(this$0, 0), 600);
    }
}
