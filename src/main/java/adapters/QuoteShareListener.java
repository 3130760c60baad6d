package adapters;

import android.view.View;

import app.util.AppUtils;
import callbacks.QuoteActionCallback;

public final class QuoteShareListener implements View.OnClickListener {

    public final int position;
    public final QuotesAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The share is skipped when AppUtils.isThrottled(1500L) reports a repeat tap, so two
        // quick taps send only one share request.
        if (!AppUtils.Companion.isThrottled(1500L)) {
            QuoteActionCallback listener = adapter.listener;
            Object obj = adapter.quotes.get(position);
            listener.share((String) obj);
        }
    }

    public QuoteShareListener(QuotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
