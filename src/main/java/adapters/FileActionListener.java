/*
 * Click handler that passes the position and file captured at creation to the owning
 * ImageGridAdapter's downloadListener.onItemClick; the clicked view itself is not used.
 */
package adapters;

import java.io.File;

public final class FileActionListener implements android.view.View.OnClickListener {

    public final ImageGridAdapter owner;

    public final int position;

    public final File file;

    @Override
    public final void onClick(@org.jetbrains.annotations.NotNull android.view.View view) {
        ImageGridAdapter adapter = this.owner;
        int position = this.position;
        File file = this.file;
        adapter.downloadListener.onItemClick(position, file);
    }

    public FileActionListener(ImageGridAdapter owner, int position, File file) {
        this.owner = owner;
        this.position = position;
        this.file = file;
    }
}
