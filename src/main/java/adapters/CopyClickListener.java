/*
 * Copies one bound EmojiItem's text to the system clipboard when its copy button is tapped, then
 * shows a short toast; both calls use the adapter's Context.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import t3.EmojiItem;

public class CopyClickListener implements View.OnClickListener {
    public final EmojiAdapter adapter;
    public final EmojiItem item;

    public CopyClickListener(EmojiAdapter adapter, EmojiItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        ClipboardManager copyButton = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is item.style_content, fixed when the row was bound, not read back from
        // the view; the label only describes the clip.
        ClipData copy = ClipData.newPlainText("Emoji copy", item.style_content);
        copyButton.setPrimaryClip(copy);
        Toast.makeText(adapter.context, "Copy Clipboard Text", Toast.LENGTH_SHORT).show();
    }
}
