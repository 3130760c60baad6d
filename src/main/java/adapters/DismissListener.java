package adapters;

import android.content.Intent;
import android.view.View;

/**
 * Share button of a style row: shares the text the row shows through the system chooser.
 */
public class DismissListener implements View.OnClickListener {
    public final StyleAdapter adapter;
    public final StyleAdapter.StyleViewHolder holder;

    public DismissListener(StyleAdapter adapter, StyleAdapter.StyleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, holder.valueView.getText().toString());
        adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
