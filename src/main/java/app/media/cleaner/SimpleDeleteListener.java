/*
 * Yes-button handler that clears every file in a SelectionSimpleActivity's allFiles list by
 * starting ClearAllTask. It shows a toast instead when the list is empty, and it dismisses the
 * dialog either way.
 */
package app.media.cleaner;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import app.checks.NullChecks;

public final class SimpleDeleteListener implements View.OnClickListener {
    public final SelectionSimpleActivity activity;
    public final Dialog dialog2;

    public SimpleDeleteListener(SelectionSimpleActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog2 = dialog2;
    }

    @Override public final void onClick(View view) {
        SelectionSimpleActivity activity2 = this.activity;
        Dialog dialog = this.dialog2;
        NullChecks.checkNotNullParameter(activity2, "this$0");
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        if(activity2.allFiles.size() > 0){
            // Both branches build the same task class and differ only in the tag: above10 for API
            // levels above 29, below10 otherwise.
            if (Build.VERSION.SDK_INT > 29) {
                activity2.new ClearAllTask(activity2,"above10",activity2.allFiles).execute();
            } else {
                activity2.new ClearAllTask(activity2, "below10", activity2.allFiles).execute();
            }
        }
        else {
            Toast.makeText(activity2, "No file found to delete", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
