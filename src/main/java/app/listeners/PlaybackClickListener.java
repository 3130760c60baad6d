/*
 * Chooses one of four click actions by the kind number set at construction. Kind 0 toggles a
 * DurationActivity's video between playing and paused, using its isPlaying flag. Kind 1 opens the
 * "Funny" quotes category, kind 2 shows an interstitial and then runs a StatusSaverNavigator, and
 * any other kind dismisses the Dialog held as target.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.calbedor.directchatforwa.activity.DurationActivity;
import com.calbedor.directchatforwa.activity.QuotesHomeActivity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;

import java.util.Objects;

import app.util.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PlaybackClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DurationActivity this$0 = (DurationActivity) this.target;
                int i = DurationActivity.initialValue;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.isPlaying) {
                    // 0 is View.VISIBLE, so the play overlay returns while paused; clearing the
                    // flag makes the next tap take the resume path.
                    this$0.getPlayVideoButton().setVisibility(0);
                    this$0.getVideoView().pause();
                    this$0.isPlaying = false;
                    return;
                }
                // Resuming goes through the play button's own listener, so playback starts the
                // same way whether the user taps the overlay or this control.
                this$0.getPlayVideoButton().performClick();
                return;
            case 1:
                QuotesHomeActivity this$02 = (QuotesHomeActivity) this.target;
                int i2 = QuotesHomeActivity.EMPTY_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.openCategory("Funny");
                return;
            case 2:
                StartActivity this$03 = (StartActivity) this.target;
                int i3 = StartActivity.DEFAULT_STATE;
                Objects.requireNonNull(this$03);
                InterstitialManager.getInstance().showInterstitial(this$03, new StatusSaverNavigator(this$03, 1));
                return;
            default:
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}
