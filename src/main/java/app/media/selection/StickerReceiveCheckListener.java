/*
 * Click handler for one StickerAdapter row. It toggles the row's path in the static
 * StickerAdapter.selectedItems list and switches selectView between the sticker check and uncheck
 * icons. It then calls the adapter's updateSelectAll and passes the path and the list to its
 * SelectionListener. The captured path and holder are fixed when the listener is built.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;

import app.checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;

// Toggles a file in the received-sticker selection.
public final class StickerReceiveCheckListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final String filePath;
    public final StickerAdapter.StickerHolder holder;

    public StickerReceiveCheckListener(StickerAdapter stickerAdapter, String str, StickerAdapter.StickerHolder stickerHolder) {
        this.adapter = stickerAdapter;
        this.filePath = str;
        this.holder = stickerHolder;
    }

    @Override
    public final void onClick(View view) {
        StickerAdapter adapter = this.adapter;
        String str = this.filePath;
        StickerAdapter.StickerHolder holder = this.holder;
        NullChecks.checkParameter(adapter, "this$0");
        NullChecks.checkParameter(str, "$file");
        NullChecks.checkParameter(holder, "$holder");
        // Membership is decided by StickerAdapter.containsItem; the removal loop below compares
        // exact strings with Intrinsics.areEqual.
        if (adapter.containsItem(StickerAdapter.selectedItems, str)) {
            if (StickerAdapter.selectedItems.size() <= 0) {
                return;
            }
            // Only the first equal entry is removed, and the break stops the loop before it
            // indexes the shortened list.
            int size = StickerAdapter.selectedItems.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(StickerAdapter.selectedItems.get(i), str)) {
                    holder.selectView.setImageResource(R.drawable.ic_sticker_uncheck);
                    StickerAdapter.selectedItems.remove(i);
                    break;
                }
            }
        } else {
            holder.selectView.setImageResource(R.drawable.ic_sticker_check);
            // An unselected path is appended to the end.
            StickerAdapter.selectedItems.add(str);
        }
        // Follows the list change so both the select-all update and the listener get the new
        // contents.
        adapter.updateSelectAll();
        adapter.listener.onSelectionChanged(str, StickerAdapter.selectedItems);
    }
}
