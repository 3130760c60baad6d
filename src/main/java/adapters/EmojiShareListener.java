package adapters;

import android.content.Intent;
import android.view.View;

/**
 * Share button of an emoticon row: shares the emoticon the row shows through the system chooser.
 */
public class EmojiShareListener implements View.OnClickListener {
    public final EmojiAdapter adapter;
    public final EmojiAdapter.EmojiViewHolder holder;

    public EmojiShareListener(EmojiAdapter adapter, EmojiAdapter.EmojiViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, holder.contentView.getText().toString());
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
