/*
 * Click handler for a download button in an ImageGridAdapter cell. It hides that cell's button and
 * then reports the captured position and file to the adapter's clickListener.onDownloadClick.
 */
package adapters;

import android.view.View;

import java.io.File;

public final class HideAndDeleteGridListener implements View.OnClickListener {
    public final ImageGridAdapter.GridViewHolder holder;

    public final ImageGridAdapter owner;

    public final int position;

    public final File file;

    @Override
    public final void onClick(@org.jetbrains.annotations.NotNull android.view.View view) {
        ImageGridAdapter.GridViewHolder holder = this.holder;
        ImageGridAdapter adapter = this.owner;
        int position = this.position;
        File file = this.file;
        // INVISIBLE rather than GONE keeps the button's space, so the cell layout does not shift
        // after the tap.
        holder.downloadButton.setVisibility(View.INVISIBLE);
        adapter.clickListener.onDownloadClick(position, file);
    }

    public HideAndDeleteGridListener(ImageGridAdapter.GridViewHolder holder, ImageGridAdapter owner, int position, File file) {
        this.holder = holder;
        this.owner = owner;
        this.position = position;
        this.file = file;
    }
}
