/*
 * Sends the typed message to the typed number through the standard app, then clears both input
 * fields and closes the picker dialog the button sits in. The link is built from DirectActivity's
 * country code, phone and message, and the intent is pinned to com.whatsapp.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.activity.DirectActivity;

import java.net.URLEncoder;

public class WhatsAppSendClickListener implements View.OnClickListener {

    public final DirectActivity activity;
    public final Dialog dialog;

    public WhatsAppSendClickListener(DirectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For example, code "91" and number "9876543210" give "919876543210". Only the message is
        // URL-encoded later.
        String phoneNumberWithCountryCode = activity.ccp.getSelectedCountryCode() + activity.editTextPhone.getText().toString();
        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            int i = Build.VERSION.SDK_INT;
            try {
                // URLEncoder.encode form-encodes the message, so "hi there" becomes "hi+there".
                // The phone is joined into the link as typed.
                String url = "https://api.whatsapp.com/send?phone=" + phoneNumberWithCountryCode
                        + "&text=" + URLEncoder.encode(activity.editTextMessage.getText().toString(), "UTF-8");

                intent.setPackage("com.whatsapp");
                intent.setData(Uri.parse(url));

                System.out.println("VV1=" + i);
                // From API 30 on, resolveActivity can return null for an installed app because of
                // package visibility, so the launch is still tried there.
                if (intent.resolveActivity(packageManager) != null || i >= 30) {
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, " Wahtz up is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Errors while encoding or launching are only logged, with no toast, and the code
                // still goes on to clear the fields.
                e.printStackTrace();
            }
        } catch (Exception e2) {
            String error = e2.toString();
            Toast.makeText(activity, "Error\n" + error, Toast.LENGTH_SHORT).show();
        }
        // Runs after every outcome, including the not-installed toast, so the inputs are emptied
        // either way before the dialog is dismissed.
        activity.editTextMessage.setText("");
        activity.editTextPhone.setText("");
        dialog.dismiss();
    }
}
