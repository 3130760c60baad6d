/*
 * Shows a list of quote strings, one per row, and wires each row's copy and share icons to
 * listeners. Those listeners pass the row's quote to the QuoteActionCallback given at
 * construction. Copy goes straight to copyText, while share goes through QuoteShareListener, which
 * skips taps that AppUtils.isThrottled(1500L) flags.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import java.util.ArrayList;

import callbacks.QuoteActionCallback;

public final class QuotesAdapter extends RecyclerView.Adapter {

    public Context context;
    public QuoteActionCallback listener;
    public ArrayList<String> quotes;

    public QuotesAdapter(Context context, ArrayList<String> arrayList, QuoteActionCallback callback) {
        this.context = context;
        this.quotes = arrayList;
        this.listener = callback;
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.quotes_list_item, parent, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final QuoteViewHolder holder = (QuoteViewHolder) viewHolder;
        holder.quoteText.setText(quotes.get(position));
        // listeners for copy and share
        holder.copyButton.setOnClickListener(new QuoteCopyListener(this, position));
        holder.shareButton.setOnClickListener(new QuoteShareListener(this, position));
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Finds the quote text view and the two icon views once per inflated quotes_list_item row.
     */
    public static final class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;
        public ImageView copyButton, shareButton;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.tvQuotes);
            this.quoteText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.btnQuoteCopy);
            this.copyButton = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.btnQuotesShare);
            this.shareButton = (ImageView) findViewById3;
        }
    }
}
