/*
 * Copies formatted text for one list row to the system clipboard when clicked, then shows a
 * confirmation toast. The text is rebuilt at click time by FancyAdapter.formatText from the
 * adapter's current item at the captured position and the captured string.
 */
package adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class CopyTextListener implements View.OnClickListener {

    public final FancyAdapter owner;
    public final int position;
    public final String text;

    @Override
    public final void onClick(@org.jetbrains.annotations.NotNull View view) {
        FancyAdapter adapter = this.owner;
        int position = this.position;
        String text = this.text;
        Object service = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboard = (ClipboardManager)service;
        // The row is read from adapter.items when the click happens, so the captured index must
        // still be valid then.
        ClipData clip = ClipData.newPlainText("text", FancyAdapter.formatText(adapter.items.get(position), text));
        clipboard.setPrimaryClip(clip);
        String message = "Data copy successfully.";
        // 0 is the value of Toast.LENGTH_SHORT.
        int duration = 0;
        Toast toast = Toast.makeText(adapter.context, message, duration);
        toast.show();
    }

    public CopyTextListener(FancyAdapter owner, int position, String text) {
        this.owner = owner;
        this.position = position;
        this.text = text;
    }
}
