/*
 * Lists sticker files in a RecyclerView and tracks which ones the user has ticked. Each bind loads
 * the thumbnail with Glide, sets the tick icon from the static selectedItems list, and refreshes
 * the select-all state stored in MediaStickerActivity's static fields. It then attaches a
 * StickerReceiveCheckListener built from this adapter, the path and the holder. Because
 * selectedItems is static, every StickerAdapter shares one selection that outlives any single
 * instance.
 */
package app.media.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaStickerActivity;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;

public final class StickerAdapter extends RecyclerView.Adapter {
    public static final StickerAdapter instance = null;
    /**
     * Selected sticker paths, matched by containsItem after trimming and counted by
     * updateSelectAll against the size of items.
     */
    public static ArrayList<String> selectedItems = new ArrayList<String>();
    /**
     * Paths shown one per row, held by reference; getItemCount and updateSelectAll both read its
     * size.
     */
    public ArrayList<String> items;
    public callbacks.SelectionListener listener;
    public Context context;

    public StickerAdapter(Context context, ArrayList<String> arrayList, callbacks.SelectionListener listener) {
        this.context = context;
        this.items = arrayList;
        this.listener = listener;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.adapter_grid_media_items, parent, false);
        return new StickerHolder(itemView);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerHolder stickerHolder = (StickerHolder)viewHolder;
        // The item is a path string passed to Glide as-is.
        Object item = this.items.get(position);
        String item2 = (String)item;
        ViewGroup.LayoutParams layout_params;
        // The last row gets a 130-pixel bottom margin instead of 10, leaving extra space below the
        // list; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        if(position == this.items.size() - 1) {
            layout_params = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams)layout_params).setMargins(0, 0, 0, 130);
        }
        else {
            layout_params = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams)layout_params).setMargins(0, 0, 0, 10);
        }

        stickerHolder.itemView.setLayoutParams(((LinearLayout.LayoutParams)layout_params));
        // Sticker rows show the background view and hide the text label, both of which exist in
        // the grid layout.
        stickerHolder.backgroundView.setVisibility(View.VISIBLE);
        // The image icon placeholder is shown while Glide loads the sticker, cropped to fill the
        // thumbnail.
        Glide.with(this.context).asDrawable().load(item2).placeholder(R.drawable.ic_images).centerCrop().into(stickerHolder.thumbView);
        stickerHolder.textView.setVisibility(View.GONE);
        // Re-evaluated on every bind, so the activity's check-all icon follows the selection
        // whenever rows are drawn.
        this.updateSelectAll();
        // Both branches set the icon because recycled holders would otherwise keep the previous
        // item's tick.
        if(this.containsItem(selectedItems, item2)) {
            stickerHolder.selectView.setImageResource(R.drawable.ic_sticker_check);
        }
        else {
            stickerHolder.selectView.setImageResource(R.drawable.ic_sticker_uncheck);
        }

        // A new listener per bind captures this row's path and holder, replacing the one left from
        // the holder's earlier item.
        stickerHolder.itemView.setOnClickListener(new StickerReceiveCheckListener(this, item2, stickerHolder));
    }

    /**
     * A linear scan that trims both the probe and each entry before equals, so " a.webp" matches
     * "a.webp"; an empty list returns false.
     */
    public final boolean containsItem(ArrayList<String> items, String item) {
        boolean flag = false;
        int size = items.size();
        int i;
        for(i = 0; i < size; ++i) {
            if(StringsKt.trim((CharSequence) item).toString().equals(StringsKt.trim((CharSequence) (items.get(i))).toString())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public final void updateSelectAll() {
        // Compares counts only. With 12 items and 12 selected paths, the check-all icon turns
        // checked and isAllSelected becomes true; with 11 of 12, both turn off. The icon is
        // null-checked, but the flag is always written.
        if(this.items.size() == selectedItems.size()) {
            MediaStickerActivity.StickerCompanion companion = MediaStickerActivity.companion;
            ImageView checkAllImage = MediaStickerActivity.checkAllImage;
            if(checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_check);
            }

            MediaStickerActivity.isAllSelected = true;
        }
        else {
            MediaStickerActivity.StickerCompanion companion = MediaStickerActivity.companion;
            ImageView checkAllImage = MediaStickerActivity.checkAllImage;
            if(checkAllImage != null) {
                checkAllImage.setImageResource(R.drawable.junk_uncheck);
            }

            MediaStickerActivity.isAllSelected = false;
        }
    }

    /**
     * Caches the views of adapter_grid_media_items once per holder, so binds skip repeated
     * findViewById lookups.
     */
    public static final class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView selectView;
        public ImageView backgroundView;
        public TextView textView;
        public ImageView thumbView;

        public StickerHolder(View view) {
            super(view);
            View thumbView = view.findViewById(R.id.ivThumb);
            this.thumbView = ((ImageView)thumbView);
            View selectView = view.findViewById(R.id.ivSelect);
            this.selectView = ((ImageView)selectView);
            View backgroundView = view.findViewById(R.id.stickerBG);
            this.backgroundView = ((ImageView)backgroundView);
            View textView = view.findViewById(R.id.tvText);
            this.textView = ((TextView)textView);
        }
    }
}
