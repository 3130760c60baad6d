/*
 * Reads the playing length of one media file and records it as a new VideoItem in the activity's
 * videoItems list. It then points the split adapter at that list and refreshes the view to show
 * the new item. A failed duration lookup leaves the length at 0, and the item is still added. Any
 * other failure during the update is caught and printed, so run never throws. Because it scrolls
 * and refreshes a RecyclerView, it has to run on the main thread.
 */
package app.listeners;

import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.activity.SProcessActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import adapters.SimpleVideoAdapter;
import kotlin.jvm.internal.Intrinsics;
import models.VideoItem;

public final class MetadataLoadTask implements Runnable {

    public final String path;

    public final SProcessActivity activity;

    public MetadataLoadTask(String str, SProcessActivity sProcessActivity) {
        this.path = str;
        this.activity = sProcessActivity;
    }

    @Override
    public final void run() {
        String saveTo = this.path;
        SProcessActivity this$0 = this.activity;
        int i = SProcessActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(saveTo, "$saveTo");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            File file = new File(saveTo);
            long j = 0;
            try {
                // Key 9 is the duration in milliseconds
                mediaMetadataRetriever.setDataSource(file.getPath());
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                Intrinsics.checkNotNull(extractMetadata);
                // The value is parsed as a double and then truncated, so "61234.0" becomes 61234.
                // A null value trips checkNotNull and, like an unparsable string, leaves j at 0.
                j = (long) Double.parseDouble(extractMetadata);
            } catch (Exception e2) {
                String message = e2.getMessage();
            } finally {
                try {
                    // Release sits in finally so the retriever's resources are freed even when
                    // reading fails; an error while releasing is swallowed.
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            ArrayList<VideoItem> arrayList = this$0.videoItems;
            VideoItem video = new VideoItem();
            video.setName(file.getName());
            video.setPath(file.getAbsolutePath());
            // Stored as the millisecond count in text, e.g. "61234", or "0" when the length could
            // not be read.
            video.setDuration(String.valueOf(j));
            arrayList.add(video);
            SimpleVideoAdapter splitAdapter = this$0.getSplitAdapter();
            ArrayList<VideoItem> videos = this$0.videoItems;
            Objects.requireNonNull(splitAdapter);
            Intrinsics.checkNotNullParameter(videos, "list");
            // The adapter now holds the same list object the activity appends to, so later
            // additions are visible to it after a refresh.
            splitAdapter.videos = videos;
            // The list has just grown by one, so size() - 1 is the new item's index and is never
            // negative.
            Object recycler = this$0.splitRecycler.getValue();
            Intrinsics.checkNotNullExpressionValue(recycler, "<get-rvSplit>(...)");
            ((RecyclerView) recycler).scrollToPosition(this$0.videoItems.size() - 1);
            this$0.getSplitAdapter().notifyDataSetChanged();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
