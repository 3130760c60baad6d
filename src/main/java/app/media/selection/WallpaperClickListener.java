/*
 * Toggles one wallpaper in WallpaperAdapter's static selectedWallpapers list when its row is
 * tapped, and changes the row's check icon to match. The adapter's updateSelectAll runs after the
 * list changes. The adapter's listener is then told the tapped path and given the full list, so
 * the screen gets the state after the toggle.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperClickListener implements View.OnClickListener {
    /**
     * Provides the membership test, the select-all refresh and the listener; filePath and holder
     * are fixed for the row this listener was created for.
     */
    public final WallpaperAdapter adapter;
    public final String filePath;
    public final WallpaperAdapter.WallpaperHolder holder;

    public WallpaperClickListener(final WallpaperAdapter adapter, final String str, final WallpaperAdapter.WallpaperHolder wallpaperHolder) {
        super();
        this.adapter = adapter;
        this.filePath = str;
        this.holder = wallpaperHolder;
    }

    @Override
    public final void onClick(final View view) {
        final WallpaperAdapter adapter = this.adapter;
        final String filePath = this.filePath;
        final WallpaperAdapter.WallpaperHolder holder = this.holder;
        // If the trimmed path is already listed, it is unticked and removed; otherwise it is
        // ticked and appended.
        if (adapter.containsItem(WallpaperAdapter.selectedWallpapers, filePath)) {
            if (WallpaperAdapter.selectedWallpapers.size() <= 0) {
                return;
            }
            // Removes the first entry exactly equal to filePath and stops, so the loop never reads
            // past the shortened list.
            for (int i = 0, size = WallpaperAdapter.selectedWallpapers.size(); i < size; ++i) {
                final Object value = WallpaperAdapter.selectedWallpapers.get(i);
                if (Intrinsics.areEqual((String) value, filePath)) {
                    holder.selectView.setImageResource(R.drawable.junk_uncheck);
                    WallpaperAdapter.selectedWallpapers.remove(i);
                    break;
                }
            }
        }
        else {
            holder.selectView.setImageResource(R.drawable.junk_check);
            WallpaperAdapter.selectedWallpapers.add(filePath);
        }
        // Refreshing before notifying the listener means the select-all state already reflects the
        // new list when the callback runs.
        adapter.updateSelectAll();
        adapter.listener.onSelectionChanged(filePath, WallpaperAdapter.selectedWallpapers);
    }
}
