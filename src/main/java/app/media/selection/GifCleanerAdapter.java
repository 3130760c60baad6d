/*
 * Grid adapter that shows GIF paths as center-cropped Glide thumbnails with a check icon. It
 * tracks ticks in one of two static lists picked by mode: 1 uses selectedReceive, anything else
 * uses selectedSent. Each bind draws the icon from that list and attaches
 * DocumentReceiveCheckListener or DocumentSentCheckListener to toggle it. It also recomputes
 * MediaGifActivity's check-all icon and selectionMode flag. Those listeners call back into
 * containsFile, the two update methods and listener, and they edit the static lists in place.
 */
package app.media.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;

import java.util.ArrayList;

import callbacks.SelectionListener;
import app.checks.NullChecks;
import text.StringUtils2;
import com.bumptech.glide.Glide;

public final class GifCleanerAdapter extends RecyclerView.Adapter {
    public static final GifCleanerAdapter Companion = null;
    /**
     * Static, so it is shared by all instances and by DocumentReceiveCheckListener, and it
     * survives replacing the adapter.
     */
    public static ArrayList<String> selectedReceive = new ArrayList<>();
    /**
     * Edited in place by DocumentSentCheckListener; consulted when mode is not 1.
     */
    public static ArrayList<String> selectedSent = new ArrayList<>();
    public Context context;
    public ArrayList<String> mediaList;
    public SelectionListener listener;
    /**
     * 1 binds the received list; any other value, such as 0, binds the sent list.
     */
    public int mode;

    public GifCleanerAdapter(Context context, ArrayList<String> arrayList, SelectionListener selectionListener, int mode) {
        this.context = context;
        this.mediaList = arrayList;
        this.listener = selectionListener;
        this.mode = mode;
    }

    /**
     * Stores the given list itself, not a copy, then rebinds all rows, which recomputes the
     * select-all state as they bind.
     */
    public final void setMediaList(ArrayList<String> arrayList) {
        NullChecks.checkNotNull(arrayList);
        this.mediaList = arrayList;
        notifyDataSetChanged();
    }

    // Paths are compared after trimming surrounding whitespace.
    public final boolean containsFile(ArrayList<String> arrayList, String str) {
        // Trimmed match where the first hit wins; false for an empty list. Both check listeners
        // use it to choose between adding and removing.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (StringUtils2.trim(str).toString().equals(StringUtils2.trim(arrayList.get(i)).toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds only the thumbnail and check icon, the two views of adapter_grid_media_items that this
     * adapter touches.
     */
    public static final class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectIcon;
        public ImageView thumbnail;

        public GifViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.ivThumb);
            NullChecks.checkValue(viewFindViewById, "itemView.findViewById(R.id.ivThumb)");
            this.thumbnail = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.ivSelect);
            NullChecks.checkValue(viewFindViewById2, "itemView.findViewById(R.id.ivSelect)");
            this.selectIcon = (ImageView) viewFindViewById2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_grid_media_items, parent, false);
        NullChecks.checkValue(view, "view");
        return new GifViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GifViewHolder holder = (GifViewHolder) viewHolder;
        NullChecks.checkParameter(holder, "holder");
        String str = this.mediaList.get(position);
        NullChecks.checkValue(str, "arrayMediaList[position]");
        String path = str;
        // Full width and wrapped height. The last row's bottom margin is 130 px and every other
        // row gets 10, so with 3 items only position 2 gets 130.
        LinearLayout.LayoutParams layoutParams = position == this.mediaList.size() - 1 ? new LinearLayout.LayoutParams(-1, -2) : new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, position == this.mediaList.size() - 1 ? 130 : 10);
        holder.itemView.setLayoutParams(layoutParams);
        // Glide loads the raw path string and shows ic_images while it loads.
        Glide.with(this.context).asDrawable().load(path).placeholder(R.drawable.ic_images).centerCrop().into(holder.thumbnail);
        View view = holder.itemView;
        View.OnClickListener gifReceiveCheckListener;
        // Mode 1 returns after wiring the receive listener; other modes continue to the sent
        // branch. The select-all refresh runs on every bind either way.
        if (this.mode == 1) {
            updateSelectAllReceive();
            if (containsFile(selectedReceive, path)) {
                holder.selectIcon.setImageResource(R.drawable.junk_check);
            } else {
                holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
            }
            // Built per bind so the listener holds this position's path and the current holder,
            // not values left on a recycled view.
            gifReceiveCheckListener = new DocumentReceiveCheckListener(this, path, holder);
            view.setOnClickListener(gifReceiveCheckListener);
            return;
        }
        updateSelectAllSent();
        if (containsFile(selectedSent, path)) {
            holder.selectIcon.setImageResource(R.drawable.junk_check);
        } else {
            holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
        }
        gifReceiveCheckListener = new DocumentSentCheckListener(this, path, holder);
        view.setOnClickListener(gifReceiveCheckListener);
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    /**
     * Counts only. If mediaList and selectedReceive both hold 8, the check-all icon is set to
     * checked and selectionMode to true; 8 against 7 sets unchecked and false. A null
     * checkAllImage leaves the icon alone but still writes the flag.
     */
    public final void updateSelectAllReceive() {
        if (this.mediaList.size() == selectedReceive.size()) {
            ImageView imageView = MediaGifActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_check);
            }
            MediaGifActivity.selectionMode = true;
            return;
        }
        ImageView imageView2 = MediaGifActivity.checkAllImage;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.junk_uncheck);
        }
        MediaGifActivity.selectionMode = false;
    }

    /**
     * Same rule over selectedSent, sharing MediaGifActivity's icon and selectionMode.
     */
    public final void updateSelectAllSent() {
        if (this.mediaList.size() == selectedSent.size()) {
            ImageView imageView = MediaGifActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_check);
            }
            MediaGifActivity.selectionMode = true;
            return;
        }
        ImageView imageView2 = MediaGifActivity.checkAllImage;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.junk_uncheck);
        }
        MediaGifActivity.selectionMode = false;
    }
}
