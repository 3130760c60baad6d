package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.media.cleaner.DeleteClickListener;
import app.media.cleaner.DismissDialogListener;
import app.media.cleaner.VoiceFileClickListener;
import t7.f_2;
import z7.h_2;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

/**
 * kind picks the action. The target is cast on click to DownloadMediaActivity (0), MainActivity
 * (1), SelectionBussinessActivity (2) or SelectionSimpleActivity (any other kind).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(AppCompatActivity appCompatActivity,int kind) {
        this.kind=kind;
        this.target=appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind){
            case 0:
                DownloadMediaActivity downloadMediaActivity = (DownloadMediaActivity)this.target;
                boolean isWhatsApp = true;
                int i = DownloadMediaActivity.initialValue;
                f_2.f(downloadMediaActivity, "this$0");
                String str = downloadMediaActivity.path;
                f_2.c(str);
                // The path is checked against ".jpg", then ".png", then ".mp4". The first two lead
                // to copyMediaToDirectory and ".mp4" leads to copyToDirectory. A path that passes
                // none of the checks copies nothing.
                if (!h_2.n(str, ".jpg", false, 2)) {
                    String str2 = downloadMediaActivity.path;
                    f_2.c(str2);
                    if (!h_2.n(str2, ".png", false, 2)) {
                        String str3 = downloadMediaActivity.path;
                        f_2.c(str3);
                        if (h_2.n(str3, ".mp4", false, 2)) {
                            Integer num = downloadMediaActivity.position;
                            f_2.c(num);
                            int intValue = num.intValue();
                            String str4 = downloadMediaActivity.path;
                            f_2.c(str4);
                            StatusSaverHomeActivity statusSaverHomeActivity = StatusSaverHomeActivity.NO_ACTIVITY;
                            // selectedApp 0 picks sharedWaFolder, and any other value picks
                            // sharedWaBusinessFolder. isWhatsApp is changed at most once per
                            // click, since only one branch runs.
                            if (StatusSaverHomeActivity.selectedApp != 0) {
                                isWhatsApp = false;
                            }
                            File file = isWhatsApp ? StatusSaverHomeActivity.sharedWaFolder : StatusSaverHomeActivity.sharedWaBusinessFolder;
                            f_2.c(file);
                            downloadMediaActivity.copyToDirectory(str4, file);
                            break;
                        }
                    } else {
                        Integer num2 = downloadMediaActivity.position;
                        f_2.c(num2);
                        int intValue2 = num2.intValue();
                        String str5 = downloadMediaActivity.path;
                        f_2.c(str5);
                        StatusSaverHomeActivity statusSaverHomeActivity2 = StatusSaverHomeActivity.NO_ACTIVITY;
                        if (StatusSaverHomeActivity.selectedApp != 0) {
                            isWhatsApp = false;
                        }
                        File file2 = isWhatsApp ? StatusSaverHomeActivity.sharedWaFolder : StatusSaverHomeActivity.sharedWaBusinessFolder;
                        f_2.c(file2);
                        downloadMediaActivity.copyMediaToDirectory(str5, file2);
                        break;
                    }
                } else {
                    Integer num3 = downloadMediaActivity.position;
                    f_2.c(num3);
                    int intValue3 = num3.intValue();
                    String str6 = downloadMediaActivity.path;
                    f_2.c(str6);
                    StatusSaverHomeActivity statusSaverHomeActivity3 = StatusSaverHomeActivity.NO_ACTIVITY;
                    if (StatusSaverHomeActivity.selectedApp != 0) {
                        isWhatsApp = false;
                    }
                    File file3 = isWhatsApp ? StatusSaverHomeActivity.sharedWaFolder : StatusSaverHomeActivity.sharedWaBusinessFolder;
                    f_2.c(file3);
                    downloadMediaActivity.copyMediaToDirectory(str6, file3);
                    break;
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity)this.target;

                int initialZero = MainActivity.INITIAL_ZERO;
                f_2.f(mainActivity, "this$0");
                // w4bInstalled is compared with Boolean.TRUE here rather than being unboxed.
                if (f_2.a(mainActivity.w4bInstalled, Boolean.TRUE)) {
                    Dialog dialog = mainActivity.selectionDialog;
                    // In both branches the selection dialog is dismissed only if it is showing,
                    // and before the app launch or the toast.
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = mainActivity.selectionDialog;
                        f_2.c(dialog2);
                        dialog2.dismiss();
                    }
                    // Launches the app by the fixed package name given here.
                    mainActivity.launchApp("com.whatsapp.w4b");

                } else {
                    Dialog dialog = mainActivity.selectionDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = mainActivity.selectionDialog;
                        f_2.c(dialog2);
                        dialog2.dismiss();
                    }
                    Toast.makeText(mainActivity, "App not installed", Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            case 2:
                SelectionBussinessActivity bussinessActivity = (SelectionBussinessActivity)this.target;
                boolean bussinessAdShown = SelectionBussinessActivity.adShown;
                f_2.f(bussinessActivity, "this$0");
                Dialog dialog = new Dialog(bussinessActivity);
                dialog.setContentView(R.layout.dialog_delete);
                // The dialog is not cancelable, so back presses and outside taps do not close it.
                // Only the yes and no buttons can end it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                f_2.c(window);
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // These ids must exist in dialog_delete. The title and message views are used
                // without a null check.
                TextView textView = (TextView)dialog.findViewById(R.id.textTitle);
                TextView textView2 = (TextView)dialog.findViewById(R.id.txt);
                TextView textView3 = (TextView)dialog.findViewById(R.id.yes);
                TextView textView4 = (TextView)dialog.findViewById(R.id.no);
                textView.setText("Delete");
                textView2.setText("Are you sure you want to Delete..!!");
                f_2.c(textView4);
                // "No" closes the dialog through DismissDialogListener kind 1; "yes" hands the
                // dialog to VoiceFileClickListener.
                textView4.setOnClickListener(new DismissDialogListener(dialog, 1));
                f_2.c(textView3);
                textView3.setOnClickListener(new VoiceFileClickListener(bussinessActivity, dialog, 1));
                dialog.show();
                break;
            default:
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity)this.target;
                boolean simpleAdShown = SelectionSimpleActivity.adShown;
                f_2.f(selectionSimpleActivity, "this$0");
                Dialog deleteDialog = new Dialog(selectionSimpleActivity);
                deleteDialog.setContentView(R.layout.dialog_delete);
                deleteDialog.setCancelable(false);
                Window deleteWindow = deleteDialog.getWindow();
                f_2.c(deleteWindow);
                deleteWindow.setBackgroundDrawable(new ColorDrawable(0));
                TextView textView5 = (TextView)deleteDialog.findViewById(R.id.textTitle);
                TextView textView6 = (TextView)deleteDialog.findViewById(R.id.txt);
                TextView textView7 = (TextView)deleteDialog.findViewById(R.id.yes);
                TextView textView8 = (TextView)deleteDialog.findViewById(R.id.no);
                textView5.setText("Delete");
                textView6.setText("Are you sure you want to Delete..!!");
                f_2.c(textView8);
                // Same dialog as kind 2, except "no" uses TabClickListener kind 3 and "yes" uses
                // DeleteClickListener.
                textView8.setOnClickListener(new TabClickListener(deleteDialog, 3));
                f_2.c(textView7);
                textView7.setOnClickListener(new DeleteClickListener(selectionSimpleActivity, deleteDialog));
                deleteDialog.show();
                break;
        }
    }
}
