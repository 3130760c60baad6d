/*
 * Click handler that a FileGridAdapter cell receives on each bind. It passes the bound position
 * and file to the adapter's listener.onItemClick.
 */
package adapters;

import android.view.View;

import java.io.File;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final FileGridAdapter owner;
    public final File file;

    @Override
    public final void onClick(@org.jetbrains.annotations.NotNull View view) {
        FileGridAdapter adapter = this.owner;
        int position = this.position;
        File file = this.file;
        // The listener is read from the adapter at click time, so reassigning adapter.listener
        // also affects cells that are already bound.
        adapter.listener.onItemClick(position, file);
    }

    public ItemClickListener(FileGridAdapter owner, int position, File file) {
        this.owner = owner;
        this.position = position;
        this.file = file;
    }
}
