/*
 * Ad-close continuation chosen by kind: kind 0 opens the status saver home from the main activity,
 * and any other kind opens the main activity from the start screen. The constructor's activity is
 * cast according to kind, so a mismatched pair fails with ClassCastException when the ad closes.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.StartActivity;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import java.util.Objects;

import app.checks.NullChecks;
import app.util.InterstitialManager;

public final class StatusSaverNavigator implements InterstitialManager.AdCloseListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onAdClosed(String source) {
        switch (kind) {
            case 0:
                final MainActivity mainActivity = (MainActivity) this.target;
                int i2 = MainActivity.INITIAL_ZERO;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, StatusSaverHomeActivity.class));
                return;
            default:
                StartActivity startScreen = (StartActivity) this.target;
                int i3 = StartActivity.DEFAULT_STATE;
                // This branch checks the target with Objects.requireNonNull rather than
                // NullChecks; a null target throws here before startActivity is reached.
                Objects.requireNonNull(startScreen);
                startScreen.startActivity(new Intent(startScreen, MainActivity.class));
                return;
        }
    }

    public StatusSaverNavigator(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

}
