/*
 * Adds a sent document to, or drops it from, the static `DocumentCleanerAdapter.selectedSent` list
 * on each tap of its row, and sets the row's icon to checked or unchecked to match. Afterwards,
 * the adapter's select-all state for sent documents is recomputed, and its `listener` receives the
 * path and the updated list.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentSentClickListener implements View.OnClickListener {
    public final DocumentCleanerAdapter adapter;
    public final String filePath;

    public final DocumentCleanerAdapter.DocumentViewHolder holder;

    public DocumentSentClickListener(DocumentCleanerAdapter documentCleanerAdapter, String filePath, DocumentCleanerAdapter.DocumentViewHolder documentViewHolder) {
        this.adapter = documentCleanerAdapter;
        this.filePath = filePath;
        this.holder = documentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DocumentCleanerAdapter documentCleanerAdapter = this.adapter;
        String filePath = this.filePath;
        DocumentCleanerAdapter.DocumentViewHolder documentViewHolder = this.holder;

        // A null captured value stops the handler before any state changes.
        Intrinsics.checkNotNullParameter(documentCleanerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filePath, "$file");

        Intrinsics.checkNotNullParameter(documentViewHolder, "$holder");
        if (documentCleanerAdapter.containsFile(DocumentCleanerAdapter.selectedSent, filePath)) {
            if (DocumentCleanerAdapter.selectedSent.size() <= 0) {
                return;
            }
            int size = DocumentCleanerAdapter.selectedSent.size();
            // Only the first entry equal to the path is removed; breaking out right away avoids
            // indexing past the shortened list.
            for (int i = 0; i < size; i++) {
                Object item = DocumentCleanerAdapter.selectedSent.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "arrayDeleteDocumentSent[i]");
                if (Intrinsics.areEqual((String) item, filePath)) {
                    documentViewHolder.selectIcon.setImageResource(R.drawable.junk_uncheck);
                    DocumentCleanerAdapter.selectedSent.remove(i);
                    break;
                }
            }
        } else {
            documentViewHolder.selectIcon.setImageResource(R.drawable.junk_check);
            DocumentCleanerAdapter.selectedSent.add(filePath);
        }
        // Shared by both branches so the header and the listener always see the post-toggle list.
        documentCleanerAdapter.updateSelectAllSent();
        documentCleanerAdapter.listener.onSelectionChanged(filePath, DocumentCleanerAdapter.selectedSent);
    }
}
