/*
 * Binds a list of image and video files to grid cells. Each cell loads its file through Glide as a
 * file URI behind a shimmer placeholder and hides the play icon. The download button is hidden
 * when the saved folder chosen by StatusSaverHomeActivity.selectedApp already holds a file with
 * the same name. A cell tap goes through GridItemClickListener to downloadListener.onItemClick,
 * and the download button gets a HideAndDeleteListListener built on each bind.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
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

public final class MediaGridAdapter extends RecyclerView.Adapter {

    public ArrayList<File> files;
    public listeners.ImageSelectListener clickListener;
    public listeners.FileActionListener downloadListener;
    public Context context;

    public MediaGridAdapter(Context context, ArrayList<File> arrayList, listeners.ImageSelectListener imageSelectListener,
                            listeners.FileActionListener downloadListener) {
        this.context = context;
        this.files = arrayList;
        this.clickListener = imageSelectListener;
        this.downloadListener = downloadListener;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item, parent, false);
        return new MediaViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MediaViewHolder holder = (MediaViewHolder) viewHolder;
        File file = files.get(position);
        // The name is the part of the absolute path after the last slash; e.g.
        // /sdcard/Saved/img01.jpg gives img01.jpg.
        String name = file.getAbsolutePath().substring(1+file.getAbsolutePath().lastIndexOf("/"));
        // The placeholder shows until the image loads. It uses a top_bar base and a black_light
        // highlight at alpha 0.7, sweeping left to right over 1500 ms and starting on its own, and
        // is rebuilt on every bind.
        Shimmer.ColorHighlightBuilder shimmerBuilder = new Shimmer.ColorHighlightBuilder();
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
                .load(Uri.fromFile(file))
                .placeholder(shimmerColorDrawable)
                .into(holder.thumbnail);

        // INVISIBLE hides the play icon but keeps its space in the cell layout.
        holder.playButton.setVisibility(View.INVISIBLE);

        // hide the download button when a file with the same name is already saved
        String fileName;
        if (StatusSaverHomeActivity.selectedApp == 0) {
            // selectedApp 0 lists sharedWaFolder and any other value lists sharedWaBusinessFolder;
            // both filters keep only .jpg, .png, .jpeg and .mp4 names. A null result from
            // listFiles, as for a missing folder, counts as no saved files.
            File[] downloadedFiles = new File(StatusSaverHomeActivity.sharedWaFolder.getAbsolutePath()).listFiles(MediaFileFilter.instance);
            if (downloadedFiles == null || downloadedFiles.length == 0) {
                holder.downloadButton.setVisibility(View.VISIBLE);
            } else {
               // Each mismatch sets VISIBLE, and the first exact, case-sensitive name match sets
               // INVISIBLE and stops. The button is hidden only if some saved file shares the
               // name; e.g. item a.jpg against saved [b.jpg, a.jpg] ends INVISIBLE.
               for (File file2 : downloadedFiles) {
                    fileName = file2.getAbsolutePath().substring(1+file2.getAbsolutePath().lastIndexOf("/"));
                    if (name.equals(fileName)) {
                        holder.downloadButton.setVisibility(View.INVISIBLE);
                        break;
                    } else {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            File[] downloadedFiles = new File(StatusSaverHomeActivity.sharedWaBusinessFolder.getAbsolutePath()).listFiles(MediaFileNameFilter.instance);
            if (downloadedFiles == null || downloadedFiles.length == 0) {
                holder.downloadButton.setVisibility(View.VISIBLE);

            } else {
                for (File file2: downloadedFiles) {
                    fileName = file2.getAbsolutePath().substring(1+file2.getAbsolutePath().lastIndexOf("/"));
                    if (name.equals(fileName)) {
                        holder.downloadButton.setVisibility(View.INVISIBLE);
                        break;
                    } else {
                        holder.downloadButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // A fresh listener per bind keeps the tapped position and file in step with this row after
        // the holder is recycled.
        holder.itemView.setOnClickListener(new GridItemClickListener(this, position, file));

        // click download listener
        holder.downloadButton.setOnClickListener(new HideAndDeleteListListener(holder, this, position, file));
        // The context goes to ActivityUtils.init before setSize is applied to the card, download
        // icon and play icon.
        ActivityUtils.init(context);
        ActivityUtils.setSize(holder.itemView.findViewById(R.id.card), 406, 434, true);
        ActivityUtils.setSize(holder.itemView.findViewById(R.id.iconDownload), 130, 130, true);
        ActivityUtils.setSize(holder.itemView.findViewById(R.id.play), 115, 115, true);
    }

    /**
     * Holds the views looked up once when grid_item is inflated.
     */
    public static final class MediaViewHolder extends RecyclerView.ViewHolder {

       public final ImageView thumbnail, playButton;
        public final LinearLayout downloadButton;

        public MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            downloadButton = itemView.findViewById(R.id.download);
            playButton = itemView.findViewById(R.id.play);
        }
    }
}
