/*
 * RecyclerView adapter that shows a fixed array of files as a grid, with each cell loading its
 * file as a thumbnail through Glide behind an animated shimmer placeholder. onCreateViewHolder
 * inflates grid_item, and GridViewHolder looks up the cell's child views once. onBindViewHolder
 * then sets icon visibility by file extension, starts the image load, attaches an
 * ItemClickListener that reports clicks to the listener field, and resizes parts of the cell
 * through ActivityUtils.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.calbedor.directchatforwa.R;

import java.io.File;

import listeners.FileActionListener;

import app.util.ActivityUtils;

public final class FileGridAdapter extends RecyclerView.Adapter<FileGridAdapter.GridViewHolder> {
    public Context context;
    public FileActionListener listener;
    public File[] files;

    /**
     * Caches the three child views so each bind avoids repeated findViewById lookups.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final LinearLayout downloadLayout;
        public final ImageView playIcon;

        public GridViewHolder(@org.jetbrains.annotations.NotNull View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.image);
            this.downloadLayout = (LinearLayout) view.findViewById(R.id.download);
            this.playIcon = (ImageView) view.findViewById(R.id.play);
        }
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull GridViewHolder holder, int position) {
        File file = this.files[position];
        // The download area is hidden on every bind, so a recycled cell does not carry it over
        // from an earlier row.
        holder.downloadLayout.setVisibility(View.GONE);
        String absolutePath = file.getAbsolutePath();
        // The extension checks are case-sensitive because ignoreCase is false, so a name ending in
        // .JPG or .MP4 matches none of the three branches.
        if (!kotlin.text.StringsKt.endsWith(absolutePath, ".jpg", false)
                && !kotlin.text.StringsKt.endsWith(file.getAbsolutePath(), ".png", false)) {
            if (kotlin.text.StringsKt.endsWith(file.getAbsolutePath(), ".mp4", false)) {
                holder.playIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // Images hide the play icon with INVISIBLE, which keeps its layout space, while .mp4
            // files show it.
            holder.playIcon.setVisibility(View.INVISIBLE);
        }

        // Shimmer placeholder shown while the thumbnail loads.
        Shimmer.ColorHighlightBuilder colorBuilder = new Shimmer.ColorHighlightBuilder();
        colorBuilder.setBaseColor(ContextCompat.getColor(this.context, R.color.top_bar));
        Shimmer.ColorHighlightBuilder builder = (Shimmer.ColorHighlightBuilder) ((Shimmer.ColorHighlightBuilder) colorBuilder.setBaseAlpha(0.7F)).setHighlightAlpha(0.7F);
        int blackLightColor = ContextCompat.getColor(this.context, R.color.black_light);
        builder.setHighlightColor(blackLightColor);
        // The shimmer sweeps left to right over 1500 ms at 0.7 alpha and starts on its own, so the
        // placeholder animates without further calls.
        Shimmer shimmer = ((Shimmer.ColorHighlightBuilder) ((Shimmer.ColorHighlightBuilder) ((Shimmer.ColorHighlightBuilder) builder.setDuration(1500L))
                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)).setAutoStart(true)).build();
        ShimmerDrawable placeholder = new ShimmerDrawable();
        placeholder.setShimmer(shimmer);
        RequestManager requestManager = Glide.with(this.context);
        File absoluteFile = file.getAbsoluteFile();
        // Glide shows the shimmer drawable until the decoded file image replaces it in the
        // thumbnail view.
        RequestBuilder request = (RequestBuilder) requestManager.asDrawable().load(absoluteFile).placeholder(placeholder);
        request.into(holder.thumbnail);

        ((View) holder.itemView).setOnClickListener(new ItemClickListener(this, position, file));
        
        // ActivityUtils.init runs before the setSize calls below, which are repeated on every bind
        // for the card, the download icon and the play icon.
        ActivityUtils.init(this.context);
        View view = ((View) holder.itemView).findViewById(R.id.card);
        ActivityUtils.setSize(view, 406, 434, true);
        view = ((View) holder.itemView).findViewById(R.id.iconDownload);
        ActivityUtils.setSize(view, 130, 130, true);
        view = ((View) holder.itemView).findViewById(R.id.play);
        ActivityUtils.setSize(view, 115, 115, true);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // files must be non-null; its length is the item count.
        return this.files.length;
    }

    /**
     * The array reference is stored as given, and onBindViewHolder indexes it by position.
     */
    public FileGridAdapter(Context context, File[] files,
                               FileActionListener listener) {
        super();
        this.context = context;
        this.files = files;
        this.listener = listener;
    }
}
