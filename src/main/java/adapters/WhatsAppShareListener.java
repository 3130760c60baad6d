/*
 * Shares a style row's displayed value through a chooser limited to one messaging package, trying
 * com.whatsapp first and com.whatsapp.w4b second. Both packages are probed with PackageManager on
 * every tap. The branch for the first installed package then reads the valueView text and starts
 * the chooser from the adapter's Context. If neither package is found, a toast is shown.
 */
package adapters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

public class WhatsAppShareListener implements View.OnClickListener {
    public final StyleAdapter adapter;
    public final StyleAdapter.StyleViewHolder holder;

    public WhatsAppShareListener(StyleAdapter adapter, StyleAdapter.StyleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean isWhatsappInstalled;
        PackageManager packageManager = adapter.context.getPackageManager();
        try {
            // The returned info is discarded; only whether the call throws NameNotFoundException
            // decides the flag.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isWhatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // Handle the case where WhatsApp is not installed
            isWhatsappInstalled = false;
        }
        boolean isWhatsAppBusiness;
        PackageManager packageManager1 = adapter.context.getPackageManager();

        try {
            packageManager1.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
            isWhatsAppBusiness = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsAppBusiness = false;

        }

        // When both are installed the standard package is used; the business branch runs only if
        // the standard probe failed.
        if (isWhatsappInstalled) {

            PackageManager pm = adapter.context.getPackageManager();
            Intent waIntent = pm.getLaunchIntentForPackage("com.whatsapp");
            // A package with no launch intent ends the click with no toast and without trying the
            // other package.
            if (waIntent == null)
            { return;}

            // The text is read at tap time from the holder, so it reflects whatever this recycled
            // row currently shows, including an empty value.
            String text = holder.valueView.getText().toString();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The chooser wraps an intent pinned to this package, so only that app's text/plain
            // ACTION_SEND targets appear.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));

        } else if (isWhatsAppBusiness) {

            PackageManager pm = adapter.context.getPackageManager();
            Intent waIntent = pm.getLaunchIntentForPackage("com.whatsapp.w4b");
            if (waIntent == null)
            { return;}

            String text = holder.valueView.getText().toString();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.whatsapp.w4b");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));

        } else {
            Toast.makeText(adapter.context, "Whzapp doesn't installed", Toast.LENGTH_SHORT).show();
        }
    }
}
