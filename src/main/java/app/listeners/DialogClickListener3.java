/*
 * Routes one click to one of five actions, picked by the kind number given at construction; target
 * holds the object that action works on. Kinds 0 and 2 show an interstitial through the shared
 * InterstitialManager and hand it a callback bound to the activity. Kind 1 goes back, kind 3 opens
 * a delete confirmation over a wallpaper screen, and every other kind dismisses a dialog. Each
 * cast happens only at click time, so pairing a kind with the wrong target type fails with
 * ClassCastException when the view is tapped, not when the listener is built.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.Start1Activity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import app.media.cleaner.WallpaperClickListener;
import app.media.cleaner.WallpaperDismissListener;
import app.util.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener3 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 3 falls through to the
     * dialog-dismiss branch.
     */
    public final int kind;
    /**
     * Held as Object because its type depends on kind: an activity for kinds 0 to 3, a Dialog for
     * the rest.
     */
    public final Object target;

    public DialogClickListener3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity this$0 = (MainActivity) target;
                int i = MainActivity.INITIAL_ZERO;
                // Throws NullPointerException when the listener was built with a null target,
                // before any ad work starts.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The next screen is opened by the callback, so navigation waits until the
                // interstitial manager decides to invoke it.
                InterstitialManager.getInstance().showInterstitial(this$0, new OpenQuotesHomeCallback(this$0));
                return;
            case 1:
                QuotesHomeActivity this$02 = (QuotesHomeActivity) target;
                int i2 = QuotesHomeActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.onBackPressed();
                return;
            case 2:
                Start1Activity this$03 = (Start1Activity) target;
                int i3 = Start1Activity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                InterstitialManager.getInstance().showInterstitial(this$03, new StartRedirect(this$03));
                return;
            case 3:
                MediaWallpaperActivity this$04 = (MediaWallpaperActivity) target;
                MediaWallpaperActivity.Companion companion = MediaWallpaperActivity.companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Dialog dialog = new Dialog(this$04);
                dialog.setContentView(R.layout.dialog_delete);
                // Back presses and outside taps do not close the dialog, so it stays up until code
                // dismisses it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Colour 0 is fully transparent, so the dialog_delete layout's own background
                // shows instead of the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                TextView textTitle = (TextView) dialog.findViewById(R.id.textTitle);
                TextView textTxt = (TextView) dialog.findViewById(R.id.txt);
                TextView textYes = (TextView) dialog.findViewById(R.id.yes);
                TextView textNo = (TextView) dialog.findViewById(R.id.no);
                // The title and message views are used without a null check, so dialog_delete must
                // define textTitle and txt or this line throws.
                textTitle.setText("Delete");
                textTxt.setText("Are you sure you want to Delete..!!");
                Intrinsics.checkNotNull(textNo);
                textNo.setOnClickListener(new WallpaperDismissListener(dialog, 0));
                Intrinsics.checkNotNull(textYes);
                // The Yes listener receives both the activity and this dialog, so it can act on
                // the screen and on the same dialog instance.
                textYes.setOnClickListener(new WallpaperClickListener(this$04, dialog, 0));
                dialog.show();
                return;
            default:
                // Any kind outside 0 to 3 expects a Dialog as target.
                Dialog dialog2 = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                dialog2.dismiss();
                return;
        }
    }
}
