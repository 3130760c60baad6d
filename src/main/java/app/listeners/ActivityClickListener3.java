package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.EmptyActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import app.util.AppUtils;

/**
 * Click handler shared by several screens; the kind picks the branch and the host is cast to that
 * branch's screen: 0 EmptyActivity send, 1 MoreToolsActivity back, 2 QuotesHomeActivity "Art",
 * 3 StatusSaverHomeActivity folder access, 4 MediaAudioActivity sent tab.
 */
public final class ActivityClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object host;

    public ActivityClickListener3(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                sendBlankMessage((EmptyActivity) host, view);
                return;
            case 1:
                ((Activity) host).onBackPressed();
                return;
            case 2:
                ((QuotesHomeActivity) host).openCategory("Art");
                return;
            case 3:
                requestStatusFolder((StatusSaverHomeActivity) host);
                return;
            case 4:
                showSentTab((MediaAudioActivity) host);
                return;
            default:
        }
    }

    /**
     * Status saver, Android 11+: opens the system folder picker at Android/media (the parent of both
     * WhatsApp apps' media folders) and asks for a lasting read/write grant of the picked tree. The
     * answer comes back to StatusSaverHomeActivity.onActivityResult under request code 1.
     */
    private static void requestStatusFolder(StatusSaverHomeActivity activity) {
        Intent intent;
        String initialUri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            // The picker's root uri, turned into the document uri of Android/media.
            Uri root = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
            initialUri = String.valueOf(root).replace("/root/", "/document/") + "%3AAndroid%2Fmedia";
        } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            initialUri = "content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia";
        }
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialUri));
        // Read, write, persistable and prefix grants, for the picked tree and everything below it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * With both WhatsApp apps installed the user picks one in a dialog; with one, the blank text goes
     * to it at once; with none, a toast.
     */
    private static void sendBlankMessage(EmptyActivity activity, View view) {
        boolean whatsApp = AppUtils.isAppInstalled(activity, "com.whatsapp");
        boolean business = AppUtils.isAppInstalled(activity, "com.whatsapp.w4b");
        if (!whatsApp && !business) {
            Toast.makeText(activity, "App Not Installed...", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_show_selection);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WhatsAppShareClickListener toWhatsApp = new WhatsAppShareClickListener(activity, dialog);
        BusinessShareClickListener toBusiness = new BusinessShareClickListener(activity, dialog);
        if (whatsApp && business) {
            dialog.findViewById(R.id.btnWa).setOnClickListener(toWhatsApp);
            dialog.findViewById(R.id.btnWaB).setOnClickListener(toBusiness);
            dialog.show();
        } else if (whatsApp) {
            toWhatsApp.onClick(view);
        } else {
            toBusiness.onClick(view);
        }
    }

    /**
     * Audio cleaner: from the received page, moves to the sent page (1), highlights the sent tab
     * (the received one unselected) and clears the selection, as the page listener does on a swipe.
     */
    private static void showSentTab(MediaAudioActivity activity) {
        if (activity.viewPager == null || activity.viewPager.getCurrentItem() != 0) {
            return;
        }
        activity.viewPager.setCurrentItem(1);
        if (activity.sentTabLayout != null) {
            activity.sentTabLayout.setBackgroundResource(R.drawable.ic_media_item_bg);
        }
        if (activity.receiveTabLayout != null) {
            activity.receiveTabLayout.setBackgroundResource(R.drawable.ic_media_unselect_bg);
        }
        if (activity.receiveTabText != null) {
            activity.receiveTabText.setTextColor(Color.parseColor("#1ECB78"));
        }
        if (activity.sentTabText != null) {
            activity.sentTabText.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
        if (activity.receiveTabIcon != null) {
            activity.receiveTabIcon.setColorFilter(Color.parseColor("#1ECB78"));
        }
        if (activity.sentTabIcon != null) {
            activity.sentTabIcon.setColorFilter(Color.parseColor("#FFFFFFFF"));
        }
        activity.resetSelection();
    }
}
