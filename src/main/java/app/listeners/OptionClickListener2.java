/*
 * Maps a click to one of four actions by the kind number fixed at construction. Kind 0 picks a
 * 10-second split length on a DurationActivity and marks only the first of its three choice images
 * as selected. Kind 1 opens the "Love" quotes category, kind 2 closes a MediaImageActivity, and
 * any other kind dismisses the Dialog held as target.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public OptionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DurationActivity this$0 = (DurationActivity) target;
                int i = DurationActivity.initialValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The length and the highlighted image are set together, so the visible choice
                // matches splitSeconds. Clearing image2 and image3 leaves exactly one option
                // selected.
                this$0.splitSeconds = 10;
                this$0.getImage1().setSelected(true);
                this$0.getImage2().setSelected(false);
                this$0.getImage3().setSelected(false);
                return;
            case 1:
                QuotesHomeActivity this$02 = (QuotesHomeActivity) target;
                int i2 = QuotesHomeActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.openCategory("Love");
                return;
            case 2:
                MediaImageActivity this$03 = (MediaImageActivity) target;
                RelativeLayout relativeLayout = MediaImageActivity.selectLayout;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // finish() ends the screen directly instead of going through onBackPressed.
                this$03.finish();
                return;
            default:
                Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
