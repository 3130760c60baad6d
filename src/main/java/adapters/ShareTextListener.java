/*
 * Click handler that shares formatted text for one adapter row through the system share chooser.
 * The text comes from FancyAdapter.formatText, using the row's current item and the captured
 * string.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ShareTextListener implements View.OnClickListener {

    public final FancyAdapter owner;
    public final int position;
    public final String text;

    @Override
    public final void onClick(@org.jetbrains.annotations.NotNull android.view.View view) {
        FancyAdapter adapter = this.owner;
        int position = this.position;
        String text = this.text;
        long now = System.currentTimeMillis();
        // lastClickTime is a field on the adapter, so all of that adapter's share listeners use
        // one cooldown: a tap on row 2 at 5000 ms makes a tap on row 4 at 5600 ms do nothing.
        long lastClickTime = adapter.lastClickTime;
        // Ignores repeated taps within one second.
        if (now - lastClickTime >= 1000L) {
            // The time is recorded only for accepted taps, so ignored taps do not extend the
            // cooldown.
            adapter.lastClickTime = now;
            Intent intent = new Intent();
            java.lang.String action = "android.intent.action.SEND";
            intent.setAction(action);
            java.lang.String extraKey = "android.intent.extra.TEXT";
            String formatted = FancyAdapter.formatText(adapter.items.get(position), text);
            intent.putExtra(extraKey, formatted);
            String type = "text/plain";
            intent.setType(type);
            // A null title leaves the chooser's heading to the system.
            android.content.Intent chooser = Intent.createChooser(intent, null);
            Context context = adapter.context;

                context.startActivity(chooser);

        }
    }

    public ShareTextListener(FancyAdapter owner, int position, String text) {
        this.owner = owner;
        this.position = position;
        this.text = text;
    }
}
