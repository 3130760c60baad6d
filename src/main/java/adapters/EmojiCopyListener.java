/*
 * Copies the style string at a fixed adapter position to the system clipboard as plain text, then
 * confirms with a short toast.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class EmojiCopyListener implements View.OnClickListener {

    public final int position;
    public final StyleAdapter adapter;

    public EmojiCopyListener(StyleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        ClipboardManager clipbrd = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Emoji copy", adapter.styles.get(position).styleValue);
        clipbrd.setPrimaryClip(clip);
        // The literal 0 is Toast.LENGTH_SHORT; passing it as a bare number is what the
        // WrongConstant suppression above covers.
        Toast.makeText(adapter.context, "Copy Clipboard Text", 0).show();
    }
}
