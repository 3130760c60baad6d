/*
 * Ad-close continuation switched on kind: kind 0 opens the shake screen from the main activity,
 * and any other kind opens the document list for the business selection screen. The activity
 * passed to the constructor is cast inside each branch, so it must match the kind.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.ShakeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.io.File;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class ShakeDocumentNavigator implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAdClosed(String str) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, ShakeActivity.class));
                return;
            default:
                SelectionBussinessActivity businessActivity = (SelectionBussinessActivity) this.target;
                NullChecks.checkNotNullParameter(businessActivity, "this$0");
                Intent intent = new Intent(businessActivity, MediaDocumentActivity.class);
                // A null documentsDir becomes a null path extra instead of an exception; the
                // documents tree URI and a fixed source package string go along under the same
                // path, isFrom and uri keys the audio navigation uses.
                File file = businessActivity.documentsDir;
                businessActivity.startActivity(intent.putExtra("path", file != null ? file.getAbsolutePath() : null).putExtra("isFrom", "com.whatsapp.w4b").putExtra("uri", businessActivity.documentsUri));
                return;
        }
    }



    public ShakeDocumentNavigator(AppCompatActivity parentActivity, int kind) {
        this.kind = kind;
        this.target = parentActivity;
    }


}
