/*
 * Toggles one sent video in VideoAdapter's static sent selection list when its row is tapped, and
 * updates that row's check icon. The adapter's sent-side select-all refresh runs after the change.
 * The selection listener then receives the path and the whole sent list. This mirrors the
 * received-video listener but never touches the received list.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;
import kotlin.jvm.internal.Intrinsics;

public final class SentVideoClickListener implements View.OnClickListener {
    /**
     * Shared adapter reference used for the membership test, the select-all refresh and the
     * listener; filePath and holder are fixed per row.
     */
    public final VideoAdapter adapter;
    public final String filePath;
    public final VideoAdapter.VideoHolder holder;

    public SentVideoClickListener(final VideoAdapter adapter, final String str, final VideoAdapter.VideoHolder videoHolder) {
        super();
        this.adapter = adapter;
        this.filePath = str;
        this.holder = videoHolder;
    }

    @Override
    public final void onClick(final View view) {
        final VideoAdapter adapter = this.adapter;
        final String filePath = this.filePath;
        final VideoAdapter.VideoHolder holder = this.holder;
        // A path already in the sent list, by trimmed comparison, is unticked and removed;
        // otherwise it is ticked and added.
        if (adapter.containsItem(VideoAdapter.selectedSentVideos, filePath)) {
            if (VideoAdapter.selectedSentVideos.size() <= 0) {
                return;
            }
            // Stops at the first entry exactly equal to filePath, removing one occurrence only.
            for (int i = 0, size = VideoAdapter.selectedSentVideos.size(); i < size; ++i) {
                final Object value = VideoAdapter.selectedSentVideos.get(i);
                if (Intrinsics.areEqual((String) value, filePath)) {
                    holder.selectView.setImageResource(R.drawable.junk_uncheck);
                    VideoAdapter.selectedSentVideos.remove(i);
                    break;
                }
            }
        }
        else {
            holder.selectView.setImageResource(R.drawable.junk_check);
            VideoAdapter.selectedSentVideos.add(filePath);
        }
        // Uses the sent-side refresh, which compares the item count against selectedSentVideos.
        adapter.updateSelectAllSent();
        adapter.listener.onSelectionChanged(filePath, VideoAdapter.selectedSentVideos);
    }
}
