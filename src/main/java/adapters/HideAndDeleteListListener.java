/*
 * Handles a click for a MediaGridAdapter cell. It hides the holder's download button, then passes
 * the position and file captured at creation to clickListener.onDownloadClick.
 */
package adapters;

import android.view.View;

import java.io.File;

public final class HideAndDeleteListListener implements View.OnClickListener {

    public final MediaGridAdapter.MediaViewHolder holder;

    public final MediaGridAdapter owner;

    public final int position;

    public final File file;

    @Override
    public final void onClick(@org.jetbrains.annotations.NotNull android.view.View view) {
        MediaGridAdapter.MediaViewHolder holder = this.holder;
        MediaGridAdapter adapter = this.owner;
        int position = this.position;
        File file = this.file;
        // The button is hidden before the callback runs, so the callback already sees it hidden.
        holder.downloadButton.setVisibility(View.INVISIBLE);
        adapter.clickListener.onDownloadClick(position, file);
    }

    public HideAndDeleteListListener(MediaGridAdapter.MediaViewHolder holder, MediaGridAdapter owner, int position, File file) {
        this.holder = holder;
        this.owner = owner;
        this.position = position;
        this.file = file;
    }
}
