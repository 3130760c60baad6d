/*
 * Lists video files in a RecyclerView with a thumbnail, file name, size and a tick icon. One class
 * serves both received and sent tabs, with the mode choosing which static selection list it reads
 * and which click listener it attaches. On every bind, the matching select-all method rewrites
 * MediaVideoActivity's static check-all icon and flag. The click listeners edit the static lists,
 * call back into the adapter's select-all method, and then notify the SelectionListener, so all
 * adapters share one received list and one sent list.
 */
package app.media.selection;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import v3.FileUtils;
import callbacks.SelectionListener;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;

public final class VideoAdapter extends RecyclerView.Adapter {

    public static final VideoAdapter instance = null;
    /**
     * Received-video paths the user has ticked, shared by every VideoAdapter and edited by
     * ReceivedVideoClickListener.
     */
    public static ArrayList<String> selectedReceivedVideos = new ArrayList<String>();
    /**
     * Sent-video paths the user has ticked, edited only by SentVideoClickListener.
     */
    public static ArrayList<String> selectedSentVideos = new ArrayList<String>();
    public Context context;
    /**
     * Paths or URI strings shown one per row; replaced by setItems.
     */
    public ArrayList<String> items;
    // 1 shows the received-video selection, any other value the sent-video selection
    public int mode;
    /**
     * Called by the click listeners with the tapped path and the list it belongs to.
     */
    public SelectionListener listener;

    /**
     * Holds the thumbnail, tick, name and size views found in item_videocleaner.
     */
    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView selectView;

        public ImageView thumbView;

        public TextView nameView;

        public TextView sizeView;

        public VideoHolder(View view) {
            super(view);
            View view2 = view.findViewById(R.id.ivThumb);
            this.thumbView = (ImageView) view2;
            View view1 = view.findViewById(R.id.ivSelect);
            this.selectView = (ImageView) view1;
            View view3 = view.findViewById(R.id.tvText);
            this.nameView = (TextView) view3;
            View view4 = view.findViewById(R.id.txtsize);
            this.sizeView = (TextView) view4;        }
    }

    /**
     * The list is kept by reference and i becomes the mode.
     */
    public VideoAdapter(Context context, ArrayList<String> arrayList, SelectionListener selectionListener, int i) {
        super();
        this.context = context;
        this.items = arrayList;
        this.listener = selectionListener;
        this.mode = i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_videocleaner, viewGroup, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoHolder videoHolder = (VideoAdapter.VideoHolder) viewHolder;
        String str = (String) this.items.get(i);
        ViewGroup.LayoutParams layoutParams;
        // The final row gets a 130-pixel bottom margin and the others 10, with MATCH_PARENT width
        // (-1) and WRAP_CONTENT height (-2).
        if (i == this.items.size() - 1) {
            layoutParams = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 130);
        } else {
            layoutParams = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 10);
        }
        videoHolder.itemView.setLayoutParams((LinearLayout.LayoutParams) layoutParams);
        // Glide takes the item string directly and shows the video icon until the frame loads.
        Glide.with(this.context).asDrawable().load(str).placeholder(R.drawable.ic_videos).centerCrop().into((ImageView) videoHolder.thumbView);
        // Above API 29 the string is parsed as a URI and turned into a File through FileUtils; at
        // 29 or below it is used as a plain path. Either way the name comes from File.getName and
        // the size from File.length, formatted, for example, as "1.5 MB".
        if (Build.VERSION.SDK_INT > 29) {
            File file = FileUtils.getFileFromUri(this.context, Uri.parse(str));
            videoHolder.nameView.setText(file.getName());
            videoHolder.sizeView.setText(Formatter.formatFileSize(this.context, file.length()));
        } else {
            videoHolder.nameView.setText(new File(str).getName());
            videoHolder.sizeView.setText(Formatter.formatFileSize(this.context, new File(str).length()));
        }
        // In received mode the received list drives the tick and the select-all refresh; any other
        // mode uses the sent list.
        if (this.mode == 1) {
            this.updateSelectAllReceived();
            if (this.containsItem(VideoAdapter.selectedReceivedVideos, str)) {
                videoHolder.selectView.setImageResource(R.drawable.junk_check);
            } else {
                videoHolder.selectView.setImageResource(R.drawable.junk_uncheck);
            }
            // The listener captures this row's path and holder; rebinding a recycled holder
            // replaces it.
            videoHolder.itemView.setOnClickListener((View.OnClickListener) new ReceivedVideoClickListener(this, str, videoHolder));
        } else {
            this.updateSelectAllSent();
            if (this.containsItem(VideoAdapter.selectedSentVideos, str)) {
                videoHolder.selectView.setImageResource(R.drawable.junk_check);
            } else {
                videoHolder.selectView.setImageResource(R.drawable.junk_uncheck);
            }
            videoHolder.itemView.setOnClickListener((View.OnClickListener) new SentVideoClickListener(this, str, videoHolder));
        }
    }

    /**
     * Trims both sides before equals, so whitespace around a path does not stop a match; an empty
     * list gives false.
     */
    public final boolean containsItem(ArrayList<String> arrayList, String str) {
        int size = arrayList.size();
        boolean z = false;
        for (int i = 0; i < size; i++) {
            if (StringsKt.trim((CharSequence) str).toString().equals(StringsKt.trim((CharSequence) (String) arrayList.get(i)).toString())) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Matches the item count against the received list: 8 items and 8 selected set the check-all
     * icon and allChecked to true. The icon is null-checked, but allChecked is always written.
     */
    public final void updateSelectAllReceived() {
        if (this.items.size() == selectedReceivedVideos.size()) {
            ImageView checkAllImage = MediaVideoActivity.checkAllImage;
            if (checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_check);
            }
            MediaVideoActivity.allChecked = true;
        } else {
            ImageView checkAllImage = MediaVideoActivity.checkAllImage;
            if (checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_uncheck);
            }
            MediaVideoActivity.allChecked = false;
        }
    }

    /**
     * Same count test as the received method, but against selectedSentVideos. It writes the same
     * activity icon and flag, so the last refresh run determines their state.
     */
    public final void updateSelectAllSent() {
        if (this.items.size() == selectedSentVideos.size()) {
            ImageView checkAllImage = MediaVideoActivity.checkAllImage;
            if (checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_check);
            }
            MediaVideoActivity.allChecked = true;
        } else {
            ImageView checkAllImage = MediaVideoActivity.checkAllImage;
            if (checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_uncheck);
            }
            MediaVideoActivity.allChecked = false;
        }
    }


    /**
     * Rejects null, swaps the list and forces a full rebind, which reapplies ticks and the
     * select-all state for the new items.
     */
    public final void setItems(ArrayList<String> arrayList) {
        Objects.requireNonNull(arrayList);
        this.items = arrayList;
        notifyDataSetChanged();
    }

}
