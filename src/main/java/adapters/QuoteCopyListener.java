/*
 * Sends the quote at the fixed row position to the adapter's copyText callback, reading the list
 * entry at click time and casting it to String.
 */
package adapters;

import android.view.View;

import callbacks.QuoteActionCallback;

public final class QuoteCopyListener implements View.OnClickListener {

    public final int position;
    public final QuotesAdapter adapter;

    @Override
    public final void onClick(View view) {
        QuoteActionCallback listener = adapter.listener;
        Object obj = adapter.quotes.get(position);
        listener.copyText((String) obj);
    }

    public QuoteCopyListener(QuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
