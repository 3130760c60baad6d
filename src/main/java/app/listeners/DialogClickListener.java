/*
 * Routes clicks by the integer kind given at construction, with the target activity cast to the
 * type each kind expects. Kind 0 copies the media file at the DownloadMediaActivity path into one
 * of two shared folders on StatusSaverHomeActivity, chosen by its static selectedApp. Kind 1
 * closes the MainActivity selection dialog and then launches a package or reports that it is
 * missing. Kind 2 and every other kind build the same non-cancelable delete-confirmation dialog
 * and hand it to different yes and no listeners.
 */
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DownloadMediaActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import java.io.File;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own branches; any other value builds the delete dialog for
     * SelectionSimpleActivity.
     */
    public final int kind;
    /**
     * Must be a DownloadMediaActivity for kind 0, a MainActivity for 1, a
     * SelectionBussinessActivity for 2 and a SelectionSimpleActivity otherwise, or the cast throws
     * on click.
     */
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
                Intrinsics.checkNotNullParameter(downloadMediaActivity, "this$0");
                String str = downloadMediaActivity.path;
                Intrinsics.checkNotNull(str);
                // Suffix checks are case-sensitive (ignoreCase false): ".jpg" and ".png" go to
                // copyMediaToDirectory and ".mp4" to copyToDirectory, while any other ending, for
                // example "photo.JPG", leaves without copying.
                if (!StringsKt.endsWith(str, ".jpg", false)) {
                    String str2 = downloadMediaActivity.path;
                    Intrinsics.checkNotNull(str2);
                    if (!StringsKt.endsWith(str2, ".png", false)) {
                        String str3 = downloadMediaActivity.path;
                        Intrinsics.checkNotNull(str3);
                        if (StringsKt.endsWith(str3, ".mp4", false)) {
                            // position must be non-null, or checkNotNull throws before any copy
                            // starts; the same holds in the other two branches.
                            Integer num = downloadMediaActivity.position;
                            Intrinsics.checkNotNull(num);
                            int intValue = num.intValue();
                            String str4 = downloadMediaActivity.path;
                            Intrinsics.checkNotNull(str4);
                            StatusSaverHomeActivity statusSaverHomeActivity = StatusSaverHomeActivity.NO_ACTIVITY;
                            // selectedApp 0 picks sharedWaFolder and any other value
                            // sharedWaBusinessFolder; a null folder makes checkNotNull throw
                            // instead of copying.
                            if (StatusSaverHomeActivity.selectedApp != 0) {
                                isWhatsApp = false;
                            }
                            File file = isWhatsApp ? StatusSaverHomeActivity.sharedWaFolder : StatusSaverHomeActivity.sharedWaBusinessFolder;
                            Intrinsics.checkNotNull(file);
                            downloadMediaActivity.copyToDirectory(str4, file);
                            break;
                        }
                    } else {
                        Integer num2 = downloadMediaActivity.position;
                        Intrinsics.checkNotNull(num2);
                        int intValue2 = num2.intValue();
                        String str5 = downloadMediaActivity.path;
                        Intrinsics.checkNotNull(str5);
                        StatusSaverHomeActivity statusSaverHomeActivity2 = StatusSaverHomeActivity.NO_ACTIVITY;
                        if (StatusSaverHomeActivity.selectedApp != 0) {
                            isWhatsApp = false;
                        }
                        File file2 = isWhatsApp ? StatusSaverHomeActivity.sharedWaFolder : StatusSaverHomeActivity.sharedWaBusinessFolder;
                        Intrinsics.checkNotNull(file2);
                        downloadMediaActivity.copyMediaToDirectory(str5, file2);
                        break;
                    }
                } else {
                    Integer num3 = downloadMediaActivity.position;
                    Intrinsics.checkNotNull(num3);
                    int intValue3 = num3.intValue();
                    String str6 = downloadMediaActivity.path;
                    Intrinsics.checkNotNull(str6);
                    StatusSaverHomeActivity statusSaverHomeActivity3 = StatusSaverHomeActivity.NO_ACTIVITY;
                    if (StatusSaverHomeActivity.selectedApp != 0) {
                        isWhatsApp = false;
                    }
                    File file3 = isWhatsApp ? StatusSaverHomeActivity.sharedWaFolder : StatusSaverHomeActivity.sharedWaBusinessFolder;
                    Intrinsics.checkNotNull(file3);
                    downloadMediaActivity.copyMediaToDirectory(str6, file3);
                    break;
                }
                // Reached only when the path ends with none of the three suffixes.
                break;
            case 1:
                MainActivity mainActivity = (MainActivity)this.target;

                int initialZero = MainActivity.INITIAL_ZERO;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // areEqual treats a null w4bInstalled like false, so only an explicit TRUE
                // launches the app.
                if (Intrinsics.areEqual(mainActivity.w4bInstalled, Boolean.TRUE)) {
                    Dialog dialog = mainActivity.selectionDialog;
                    // Both branches close the dialog first, and only when it exists and is
                    // showing, so a dialog that was never created or is already closed is left
                    // alone.
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = mainActivity.selectionDialog;
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.dismiss();
                    }
                    mainActivity.launchApp("com.whatsapp.w4b");

                } else {
                    Dialog dialog = mainActivity.selectionDialog;
                    if (dialog != null && dialog.isShowing()) {
                        Dialog dialog2 = mainActivity.selectionDialog;
                        Intrinsics.checkNotNull(dialog2);
                        dialog2.dismiss();
                    }
                    Toast.makeText(mainActivity, "App not installed", Toast.LENGTH_LONG).show();
                    break;
                }
                break;
            case 2:
                SelectionBussinessActivity bussinessActivity = (SelectionBussinessActivity)this.target;
                Intrinsics.checkNotNullParameter(bussinessActivity, "this$0");
                Dialog dialog = new Dialog(bussinessActivity);
                dialog.setContentView(R.layout.dialog_delete);
                // Not cancelable, so back presses and outside touches are ignored and only the two
                // buttons can act on it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // A ColorDrawable of 0 is fully transparent, so the layout's own background shows
                // instead of the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textView = (TextView)dialog.findViewById(R.id.textTitle);
                TextView textView2 = (TextView)dialog.findViewById(R.id.txt);
                TextView textView3 = (TextView)dialog.findViewById(R.id.yes);
                TextView textView4 = (TextView)dialog.findViewById(R.id.no);
                // The title and message views are used without null checks, so dialog_delete must
                // contain textTitle and txt, or this throws NullPointerException.
                textView.setText("Delete");
                textView2.setText("Are you sure you want to Delete..!!");
                Intrinsics.checkNotNull(textView4);
                // Both button listeners are given the dialog itself; the yes listener also gets
                // the activity, and both are built with kind 1.
                textView4.setOnClickListener(new DismissDialogListener(dialog, 1));
                Intrinsics.checkNotNull(textView3);
                textView3.setOnClickListener(new VoiceFileClickListener(bussinessActivity, dialog, 1));
                // Shown only after both listeners are attached, so no tap can reach a button that
                // has no handler.
                dialog.show();
                break;
            default:
                // Builds the same confirmation dialog as kind 2, for SelectionSimpleActivity, and
                // differs only in the listeners attached to the two buttons.
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity)this.target;
                Intrinsics.checkNotNullParameter(selectionSimpleActivity, "this$0");
                Dialog deleteDialog = new Dialog(selectionSimpleActivity);
                deleteDialog.setContentView(R.layout.dialog_delete);
                deleteDialog.setCancelable(false);
                Window deleteWindow = deleteDialog.getWindow();
                Intrinsics.checkNotNull(deleteWindow);
                deleteWindow.setBackgroundDrawable(new ColorDrawable(0));
                TextView textView5 = (TextView)deleteDialog.findViewById(R.id.textTitle);
                TextView textView6 = (TextView)deleteDialog.findViewById(R.id.txt);
                TextView textView7 = (TextView)deleteDialog.findViewById(R.id.yes);
                TextView textView8 = (TextView)deleteDialog.findViewById(R.id.no);
                textView5.setText("Delete");
                textView6.setText("Are you sure you want to Delete..!!");
                Intrinsics.checkNotNull(textView8);
                // The no button gets a TabClickListener with kind 3, and the yes button a
                // DeleteClickListener built with the activity and the dialog.
                textView8.setOnClickListener(new TabClickListener(deleteDialog, 3));
                Intrinsics.checkNotNull(textView7);
                textView7.setOnClickListener(new DeleteClickListener(selectionSimpleActivity, deleteDialog));
                deleteDialog.show();
                break;
        }
    }
}
