/*
 * Click handler for one GifCleanerAdapter row in sent mode. It toggles the row's path in
 * GifCleanerAdapter.selectedSent and sets the check icon to match. It then refreshes the
 * select-all state and passes the path and full list to the adapter's SelectionListener. One is
 * created per bind with that bind's path and holder.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;

import app.checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;

// Toggles a file in the sent-GIF selection.
public final class DocumentSentCheckListener implements View.OnClickListener {
    public final GifCleanerAdapter adapter;
    public final String filePath;
    public final GifCleanerAdapter.GifViewHolder holder;

    public DocumentSentCheckListener(GifCleanerAdapter gifCleanerAdapter, String str, GifCleanerAdapter.GifViewHolder gifViewHolder) {
        this.adapter = gifCleanerAdapter;
        this.filePath = str;
        this.holder = gifViewHolder;
    }

    @Override
    public final void onClick(View view) {
        GifCleanerAdapter adapter = this.adapter;
        String str = this.filePath;
        GifCleanerAdapter.GifViewHolder holder = this.holder;
        NullChecks.checkParameter(adapter, "this$0");
        NullChecks.checkParameter(str, "$file");
        NullChecks.checkParameter(holder, "$holder");
        // containsFile matches after trimming, while removal below uses exact string equality.
        if (adapter.containsFile(GifCleanerAdapter.selectedSent, str)) {
            if (GifCleanerAdapter.selectedSent.size() <= 0) {
                return;
            }
            // Only the first equal entry is removed; the break stops the loop before it reads the
            // shortened list.
            int size = GifCleanerAdapter.selectedSent.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(GifCleanerAdapter.selectedSent.get(i), str)) {
                    holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
                    GifCleanerAdapter.selectedSent.remove(i);
                    break;
                }
            }
        } else {
            holder.selectIcon.setImageResource(R.drawable.junk_check);
            // New paths go at the end of the list.
            GifCleanerAdapter.selectedSent.add(str);
        }
        // Called after the list change so the count check and the listener see the new state.
        adapter.updateSelectAllSent();
        adapter.listener.onSelectionChanged(str, GifCleanerAdapter.selectedSent);
    }
}
