/*
 * Selects or deselects a received document when its row is clicked, using the static
 * `DocumentCleanerAdapter.selectedReceive` list as the shared selection. A path the adapter's
 * `containsFile` reports as present is removed and its icon unchecked; any other path is appended
 * and checked. The adapter's select-all state and its `listener` are updated afterwards.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentReceiveClickListener implements View.OnClickListener {
    public final DocumentCleanerAdapter adapter;
    public final String filePath;

    public final DocumentCleanerAdapter.DocumentViewHolder holder;

    public DocumentReceiveClickListener(DocumentCleanerAdapter documentCleanerAdapter, String filePath, DocumentCleanerAdapter.DocumentViewHolder documentViewHolder) {
        this.adapter = documentCleanerAdapter;
        this.filePath = filePath;
        this.holder = documentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DocumentCleanerAdapter documentCleanerAdapter = this.adapter;
        String filePath = this.filePath;
        DocumentCleanerAdapter.DocumentViewHolder documentViewHolder = this.holder;

        // Each captured value is verified as non-null before the selection list is touched.
        Intrinsics.checkNotNullParameter(documentCleanerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filePath, "$file");

        Intrinsics.checkNotNullParameter(documentViewHolder, "$holder");
        if (documentCleanerAdapter.containsFile(DocumentCleanerAdapter.selectedReceive, filePath)) {
            if (DocumentCleanerAdapter.selectedReceive.size() <= 0) {
                return;
            }
            int size = DocumentCleanerAdapter.selectedReceive.size();
            // Walks the list by index and removes the first entry equal to the path, then stops,
            // since `size` is stale after removal.
            for (int i = 0; i < size; i++) {
                Object item = DocumentCleanerAdapter.selectedReceive.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "arrayDeleteDocumentReceive[i]");
                if (Intrinsics.areEqual((String) item, filePath)) {
                    documentViewHolder.selectIcon.setImageResource(R.drawable.junk_uncheck);
                    DocumentCleanerAdapter.selectedReceive.remove(i);
                    break;
                }
            }
        } else {
            documentViewHolder.selectIcon.setImageResource(R.drawable.junk_check);
            DocumentCleanerAdapter.selectedReceive.add(filePath);
        }
        // Refreshes the select-all state whether the file was added or removed, then reports the
        // list as it now stands.
        documentCleanerAdapter.updateSelectAllReceive();
        documentCleanerAdapter.listener.onSelectionChanged(filePath, DocumentCleanerAdapter.selectedReceive);
    }
}
