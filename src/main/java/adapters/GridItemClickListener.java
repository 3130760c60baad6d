package adapters;

import android.view.View;

import java.io.File;

/**
 * Row click handler. It forwards the position and file captured at bind time to the adapter's
 * downloadListener.onItemClick.
 */
public final class GridItemClickListener implements View.OnClickListener {

    public final int position;
    public final File file;
    public final MediaGridAdapter adapter;

    @Override
    public final void onClick(View view) {
        adapter.downloadListener.onItemClick(position, file);
    }

    public GridItemClickListener(MediaGridAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
}
