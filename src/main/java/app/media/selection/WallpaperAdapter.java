package app.media.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaWallpaperActivity;

import java.util.ArrayList;

import callbacks.SelectionListener;

/**
 * Grid of the chat wallpapers of MediaWallpaperActivity: items are file paths (up to API 29) or
 * document URI strings (API 30 and up). A tap only toggles the entry in the static
 * selectedWallpapers through WallpaperClickListener, which then tells the listener.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so the activity's delete task and the select-all and clear listeners share it.
     */
    public static ArrayList<String> selectedWallpapers = new ArrayList<>();
    public ArrayList<String> items;
    public SelectionListener listener;
    public Context context;

    public WallpaperAdapter(Context context, ArrayList<String> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_grid_media_items, parent, false);
        return new WallpaperHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WallpaperHolder holder = (WallpaperHolder) viewHolder;
        String item = items.get(position);
        Glide.with(context).load(item).centerCrop().into(holder.thumbView);
        // The header check follows the selection count as rows are bound.
        updateSelectAll();
        if (containsItem(selectedWallpapers, item)) {
            holder.selectView.setImageResource(R.drawable.junk_check);
        } else {
            holder.selectView.setImageResource(R.drawable.junk_uncheck);
        }
        holder.itemView.setOnClickListener(new WallpaperClickListener(this, item, holder));
    }

    public final boolean containsItem(ArrayList<String> list, String item) {
        for (int i = 0; i < list.size(); i++) {
            if (item.trim().equals(list.get(i).trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares counts only: with as many selected paths as items the header shows checked and
     * select-all is on.
     */
    public final void updateSelectAll() {
        boolean all = items.size() == selectedWallpapers.size();
        ImageView checkAllImage = MediaWallpaperActivity.checkAllImage;
        if (checkAllImage != null) {
            checkAllImage.setImageResource(all ? R.drawable.junk_check : R.drawable.junk_uncheck);
        }
        MediaWallpaperActivity.isAllSelected = all;
    }

    public static final class WallpaperHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public ImageView selectView;

        public WallpaperHolder(View view) {
            super(view);
            thumbView = (ImageView) view.findViewById(R.id.ivThumb);
            selectView = (ImageView) view.findViewById(R.id.ivSelect);
        }
    }
}
