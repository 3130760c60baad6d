/*
 * Handles a tap on a sent audio row by adding or removing its file in the static
 * `MediaAudioAdapter.selectedSent` list and flipping the row icon to match. It then updates the
 * select-all state for sent files and passes the file and the full list to the adapter's
 * `selectionListener`.
 */
package app.media.selection;

import android.view.View;

import com.calbedor.directchatforwa.R;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSentClickListener implements View.OnClickListener {
    public final MediaAudioAdapter adapter;
    public final String filePath;

    public final MediaAudioAdapter.AudioViewHolder holder;

    public AudioSentClickListener(MediaAudioAdapter mediaAudioAdapter, String filePath, MediaAudioAdapter.AudioViewHolder audioViewHolder) {
        this.adapter = mediaAudioAdapter;
        this.filePath = filePath;
        this.holder = audioViewHolder;
    }

    @Override
    public final void onClick(View view) {
        MediaAudioAdapter mediaAudioAdapter = this.adapter;
        String filePath = this.filePath;
        MediaAudioAdapter.AudioViewHolder audioViewHolder = this.holder;

        // Fails fast if the adapter, path or holder captured at bind time is null.
        Intrinsics.checkNotNullParameter(mediaAudioAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filePath, "$file");

        Intrinsics.checkNotNullParameter(audioViewHolder, "$holder");
        if (mediaAudioAdapter.containsFile(MediaAudioAdapter.selectedSent, filePath)) {
            if (MediaAudioAdapter.selectedSent.size() <= 0) {
                return;
            }
            int size = MediaAudioAdapter.selectedSent.size();
            // Only the first exact match is removed, and the loop exits at once because `size` was
            // read before the list shrank.
            for (int i = 0; i < size; i++) {
                Object item = MediaAudioAdapter.selectedSent.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "arrayDeleteAudioSent[i]");
                if (Intrinsics.areEqual((String) item, filePath)) {
                    audioViewHolder.selectIcon.setImageResource(R.drawable.junk_uncheck);
                    MediaAudioAdapter.selectedSent.remove(i);
                    break;
                }
            }
        } else {
            audioViewHolder.selectIcon.setImageResource(R.drawable.junk_check);
            MediaAudioAdapter.selectedSent.add(filePath);
        }
        // Called on both paths so the header icon reflects the count after the toggle.
        mediaAudioAdapter.updateSelectAllSent();
        mediaAudioAdapter.selectionListener.onSelectionChanged(filePath, MediaAudioAdapter.selectedSent);
    }
}
