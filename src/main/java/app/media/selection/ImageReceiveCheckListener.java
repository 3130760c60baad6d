/*
 * Click handler for one ImageCleanerAdapter row in receive mode. It adds or removes the row's path
 * in ImageCleanerAdapter.selectedReceive and switches the check icon to match. It then refreshes
 * the select-all state and passes the path and the whole list to the adapter's SelectionListener.
 * A new instance is made on each bind, so the captured path and holder match that bind.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;

import app.checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;

// Toggles a file in the received-image selection.
public final class ImageReceiveCheckListener implements View.OnClickListener {
    public final ImageCleanerAdapter adapter;
    public final String filePath;
    public final ImageCleanerAdapter.ImageViewHolder holder;

    public ImageReceiveCheckListener(ImageCleanerAdapter imageCleanerAdapter, String str, ImageCleanerAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageCleanerAdapter;
        this.filePath = str;
        this.holder = imageViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ImageCleanerAdapter adapter = this.adapter;
        String str = this.filePath;
        ImageCleanerAdapter.ImageViewHolder holder = this.holder;
        NullChecks.checkParameter(adapter, "this$0");
        NullChecks.checkParameter(str, "$file");
        NullChecks.checkParameter(holder, "$holder");
        // containsFile compares trimmed strings, while the removal loop below needs an exact
        // match.
        if (adapter.containsFile(ImageCleanerAdapter.selectedReceive, str)) {
            if (ImageCleanerAdapter.selectedReceive.size() <= 0) {
                return;
            }
            // Removes only the first equal entry, and the break ends the loop before it indexes
            // the shortened list.
            int size = ImageCleanerAdapter.selectedReceive.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(ImageCleanerAdapter.selectedReceive.get(i), str)) {
                    holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
                    ImageCleanerAdapter.selectedReceive.remove(i);
                    break;
                }
            }
        } else {
            holder.selectIcon.setImageResource(R.drawable.junk_check);
            // Unselected paths are appended at the end.
            ImageCleanerAdapter.selectedReceive.add(str);
        }
        // Runs after the list edit so the count comparison and the listener both see the updated
        // selection.
        adapter.updateSelectAllReceive();
        adapter.listener.onSelectionChanged(str, ImageCleanerAdapter.selectedReceive);
    }
}
