/*
 * When WhatsApp Business has a launch intent, this shares a fixed two-character text to it through
 * an ACTION_SEND intent that is pinned to that package and carries a jid extra. It then closes the
 * dialog it was built with. Any exception from starting the share is swallowed, so the dialog
 * closes whether or not the app opened.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calbedor.directchatforwa.activity.EmptyActivity;

public class BusinessShareClickListener implements View.OnClickListener {
    public final EmptyActivity activity;
    public final Dialog dialog;

    public BusinessShareClickListener(EmptyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_TEXT, "\u200F\u200F");
                intent.setPackage("com.whatsapp.w4b");
                intent.putExtra("jid", "@s.whatsapp.net");
                activity.startActivity(intent);
            } catch (Exception exception) {
                // Ignored
            }
        }
        dialog.dismiss();
    }
}
