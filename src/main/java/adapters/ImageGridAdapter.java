/*
 * Binds a list of files to grid cells, loading each file's image with Glide behind a shimmer
 * placeholder and showing the play icon. Each cell also gets a download button, hidden when the
 * saved folder picked by StatusSaverHomeActivity.selectedApp already holds a file with the same
 * name. Clicks go to listener objects built on every bind, one for the whole cell and one for the
 * download button; both receive this adapter, the position and the file. The files list is kept by
 * reference, so getItemCount and binding read whatever it holds at that moment.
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
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerDrawable;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.StatusSaverHomeActivity;

import java.io.File;
import java.util.ArrayList;

import app.util.ActivityUtils;

public final class ImageGridAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<File> files;
    public listeners.ImageSelectListener clickListener;
    public listeners.FileActionListener downloadListener;

    public ImageGridAdapter(Context context, ArrayList<File> arrayList, listeners.ImageSelectListener imageSelectListener,
                            listeners.FileActionListener callback) {
        this.context = context;
        this.files = arrayList;
        this.clickListener = imageSelectListener;
        this.downloadListener = callback;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final GridViewHolder holder = (GridViewHolder) viewHolder;
        File imageModel = files.get(position);
        // Takes the text after the last slash as the file name; e.g. /storage/Status/abc.mp4 gives
        // abc.mp4. Only this name is compared with the saved files.
        String name = imageModel.getAbsolutePath().substring(1+imageModel.getAbsolutePath().lastIndexOf("/"));
        String name1;
        holder.playButton.setVisibility(View.VISIBLE);

        // hide the download button when a file with the same name is already saved
        if (StatusSaverHomeActivity.selectedApp == 0) {
            // selectedApp 0 lists sharedWaFolder through Mp4FileFilter.INSTANCE, and any other
            // value takes the else branch. listFiles returns null when the folder is missing or
            // can't be read, and that case is treated like an empty folder, so the button shows.
            File[] files2 = new File(StatusSaverHomeActivity.sharedWaFolder.getAbsolutePath()).listFiles(Mp4FileFilter.INSTANCE);
            if (files2 == null || files2.length == 0) {
                holder.downloadButton.setVisibility(View.VISIBLE);
            } else {
                // Each non-matching file sets VISIBLE, and the first match sets GONE and stops the
                // loop. The button therefore ends hidden exactly when some saved name equals this
                // item's name, compared case-sensitively, and GONE also frees its layout space.
                for (File file : files2) {
                    name1 = file.getAbsolutePath().substring(1+file.getAbsolutePath().lastIndexOf("/"));
                    if (name.equals(name1)) {
                        holder.downloadButton.setVisibility(View.GONE);
                        break;
                    } else {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Same check against sharedWaBusinessFolder using TypedFileFilter.MP4_FILTER.
            File[] files2 = new File(StatusSaverHomeActivity.sharedWaBusinessFolder.getAbsolutePath()).listFiles(TypedFileFilter.MP4_FILTER);
            if (files2 == null || files2.length == 0) {
                holder.downloadButton.setVisibility(View.VISIBLE);
            } else {
                for (File file1 : files2) {
                    name1 = file1.getAbsolutePath().substring(1+file1.getAbsolutePath().lastIndexOf("/"));
                    if (name.equals(name1)) {
                        holder.downloadButton.setVisibility(View.GONE);
                        break;
                    } else {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // load image
        Shimmer.ColorHighlightBuilder shimmerBuilder = new Shimmer.ColorHighlightBuilder();
        // The placeholder stays until Glide finishes loading. It uses a top_bar base and a
        // black_light highlight, both at alpha 0.7, sweeping left to right over 1500 ms and
        // starting on its own. A new drawable is built on every bind.
        Shimmer.ColorHighlightBuilder shimmerBuilder2 = (Shimmer.ColorHighlightBuilder) shimmerBuilder.setBaseColor(ContextCompat.getColor(context, R.color.top_bar));
        Shimmer.ColorHighlightBuilder shimmerBuilder3 = (Shimmer.ColorHighlightBuilder) shimmerBuilder2.setBaseAlpha(0.7f);
        Shimmer.ColorHighlightBuilder shimmerBuilder4 = (Shimmer.ColorHighlightBuilder) shimmerBuilder3.setHighlightAlpha(0.7f);
        shimmerBuilder4.setHighlightColor(ContextCompat.getColor(context, R.color.black_light));
        Shimmer.ColorHighlightBuilder shimmerBuilder5 = (Shimmer.ColorHighlightBuilder) shimmerBuilder4.setDuration(1500);
        Shimmer.ColorHighlightBuilder shimmerBuilder6 = (Shimmer.ColorHighlightBuilder) shimmerBuilder5.setDirection(Shimmer.Direction.LEFT_TO_RIGHT);
        Shimmer.ColorHighlightBuilder shimmerBuilder7 = (Shimmer.ColorHighlightBuilder) shimmerBuilder6.setAutoStart(true);
        Shimmer shimmer  = shimmerBuilder7.build();
        ShimmerDrawable shimmerColorDrawable = new ShimmerDrawable();
        shimmerColorDrawable.setShimmer(shimmer);
        Glide.with(context)
                .load(imageModel.getAbsolutePath())
                .placeholder(shimmerColorDrawable)
                .into(holder.thumbnail);

        // click download listener
        holder.downloadButton.setOnClickListener(new HideAndDeleteGridListener(holder, this, position, imageModel));

        // Listeners are recreated on each bind so the position and file they carry match the row
        // this holder now shows.
        holder.itemView.setOnClickListener(new FileActionListener(this, position, imageModel));
        // ActivityUtils gets the context before the three setSize calls on the card, download icon
        // and play icon.
        ActivityUtils.init(context);
        ActivityUtils.setSize(holder.itemView.findViewById(R.id.card), 406, 434, true);
        ActivityUtils.setSize(holder.itemView.findViewById(R.id.iconDownload), 130, 130, true);
        ActivityUtils.setSize(holder.itemView.findViewById(R.id.play), 115, 115, true);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /**
     * Keeps the thumbnail, play icon and download button views found once per inflated grid_item
     * layout.
     */
    public static final class GridViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail, playButton;
        public final LinearLayout downloadButton;

        public GridViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            downloadButton = itemView.findViewById(R.id.download);
            playButton = itemView.findViewById(R.id.play);
        }
    }
}
