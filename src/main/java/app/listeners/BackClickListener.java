/*
 * Routes a click to the stored text activity's onBackPressed, so the activity's own back handling
 * decides what happens.
 */
package app.listeners;

import android.view.View;

import com.calbedor.directchatforwa.activity.TextMagicActivity;

public class BackClickListener implements View.OnClickListener {
    public final TextMagicActivity activity;

    public BackClickListener(TextMagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
