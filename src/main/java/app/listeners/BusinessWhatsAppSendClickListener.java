/*
 * Sends the typed message to the typed number through the business app, then clears both input
 * fields and closes the picker dialog that held the button. It builds an api.whatsapp.com/send
 * link from DirectActivity's country code, phone and message. It pins the intent to
 * com.whatsapp.w4b and starts it.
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

public class BusinessWhatsAppSendClickListener implements View.OnClickListener {

    public final DirectActivity activity;
    public final Dialog dialog;

    public BusinessWhatsAppSendClickListener(DirectActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // For example, code "91" and number "9876543210" give "919876543210". Only the message is
        // encoded later.
        String phoneNumberWithCountryCode = this.activity.ccp.getSelectedCountryCode() + this.activity.editTextPhone.getText().toString();
        try {
            PackageManager packageManager = this.activity.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            int i = Build.VERSION.SDK_INT;
            try {
                // URLEncoder.encode turns "hi there" into "hi+there". An unsupported charset would
                // throw, but UTF-8 is always available on Java platforms.
                String url = "https://api.whatsapp.com/send?phone=" + phoneNumberWithCountryCode
                        + "&text=" + URLEncoder.encode(this.activity.editTextMessage.getText().toString(), "UTF-8");

                intent.setPackage("com.whatsapp.w4b");
                intent.setData(Uri.parse(url));

                System.out.println("VV1=" + i);
                // At API 30 and above the launch is tried even when resolveActivity returns null,
                // because package visibility can hide an installed app from that lookup.
                if (intent.resolveActivity(packageManager) != null || i >= 30) {
                    this.activity.startActivity(intent);
                } else {
                    Toast.makeText(this.activity, " Wtz is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Encoding or launch errors are only logged here, with no toast, and the code goes
                // on to clear the fields.
                e.printStackTrace();
            }
        } catch (Exception e2) {
            String error = e2.toString();
            Toast.makeText(this.activity, "Error\n" + error, Toast.LENGTH_SHORT).show();
        }
        // Runs after every outcome, including the not-installed toast, so the typed number and
        // message are lost either way. The dialog is closed last.
        this.activity.editTextMessage.setText("");
        this.activity.editTextPhone.setText("");
        dialog.dismiss();
    }
}
