/*
 * Sends the text shown in an emoji row to a messaging app through a chooser, preferring package
 * com.whatsapp and falling back to com.whatsapp.w4b. It first requires non-empty text, then probes
 * both packages with PackageManager. A toast is shown when there is no text or when neither
 * package is present. The text comes from the holder's contentView at tap time, not from the bound
 * item.
 */
package adapters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

public class ShareTextClickListener implements View.OnClickListener {
    public final EmojiAdapter adapter;
    public final EmojiAdapter.EmojiViewHolder holder;

    public ShareTextClickListener(EmojiAdapter adapter, EmojiAdapter.EmojiViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String text = holder.contentView.getText().toString();
        // Empty text skips the package probes entirely and only shows the toast.
        if (text.length() > 0) {
            boolean isWhatsappInstalled;
            PackageManager packageManager = adapter.context.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the next line means it is installed; both probes always run, even when this one
                // succeeds.
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                isWhatsappInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // WhatsApp is not installed
                isWhatsappInstalled = false;
            }

            boolean isWhatsAppBusiness;
            PackageManager packageManager1 = adapter.context.getPackageManager();
            try {
                packageManager1.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                isWhatsAppBusiness = true;
            } catch (PackageManager.NameNotFoundException e) {
                // WhatsApp Business is not installed
                isWhatsAppBusiness = false;
            }

            // The standard package wins when both are installed; the business package is tried
            // only when the first probe failed.
            if (isWhatsappInstalled) {
                PackageManager pm = adapter.context.getPackageManager();
                Intent waIntent = pm.getLaunchIntentForPackage("com.whatsapp");
                // An installed package with no launch intent ends the click silently, with no
                // toast and no attempt at the other package.
                if (waIntent == null) {
                    return;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Pinning the package limits the chooser to that app's activities that accept a
                // text/plain ACTION_SEND.
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else if (isWhatsAppBusiness) {
                PackageManager pm = adapter.context.getPackageManager();
                Intent waIntent = pm.getLaunchIntentForPackage("com.whatsapp.w4b");
                if (waIntent == null) {
                    return;
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp.w4b");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            } else {
                Toast.makeText(adapter.context, "Whzapp doesn't installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(adapter.context, "please generate text...", Toast.LENGTH_SHORT).show();
        }
    }

}
