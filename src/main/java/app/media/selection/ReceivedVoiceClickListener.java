/*
 * Toggles a received voice file in VoiceAdapter's static selection list when its row is tapped,
 * and sets the row's check icon to the new state. Each completed toggle is followed by the
 * adapter's select-all refresh. The listener is then called with the tapped path and the full
 * selection list, in that order.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedVoiceClickListener implements View.OnClickListener {
    /**
     * Supplies containsItem, updateSelectAll and the selection listener; the path and holder
     * belong to the row bound with this instance.
     */
    public final VoiceAdapter adapter;
    public final String filePath;
    public final VoiceAdapter.VoiceHolder holder;

    public ReceivedVoiceClickListener(final VoiceAdapter adapter, final String str, final VoiceAdapter.VoiceHolder voiceHolder) {
        super();
        this.adapter = adapter;
        this.filePath = str;
        this.holder = voiceHolder;
    }

    @Override
    public final void onClick(final View view) {
        final VoiceAdapter adapter = this.adapter;
        final String filePath = this.filePath;
        final VoiceAdapter.VoiceHolder holder = this.holder;
        // The trimmed-string check decides the branch: selected paths get unticked and removed,
        // new ones get ticked and appended.
        if (adapter.containsItem(VoiceAdapter.selectedReceivedVoices, filePath)) {
            if (VoiceAdapter.selectedReceivedVoices.size() <= 0) {
                return;
            }
            // Removes just the first entry equal to filePath and stops, so duplicates beyond it
            // stay and the list is not scanned after it shrinks.
            for (int i = 0, size = VoiceAdapter.selectedReceivedVoices.size(); i < size; ++i) {
                final Object value = VoiceAdapter.selectedReceivedVoices.get(i);
                if (Intrinsics.areEqual((String) value, filePath)) {
                    holder.selectView.setImageResource(R.drawable.junk_uncheck);
                    VoiceAdapter.selectedReceivedVoices.remove(i);
                    break;
                }
            }
        }
        else {
            holder.selectView.setImageResource(R.drawable.junk_check);
            VoiceAdapter.selectedReceivedVoices.add(filePath);
        }
        // Refreshing select-all after the list change keeps MediaVoiceFileActivity's check-all
        // icon and flag in step with the count.
        adapter.updateSelectAll();
        adapter.listener.onSelectionChanged(filePath, VoiceAdapter.selectedReceivedVoices);
    }
}
