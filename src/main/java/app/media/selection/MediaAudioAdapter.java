/*
 * Lists audio files in a RecyclerView, showing each file's name, size and a thumbnail loaded with
 * Glide, and lets rows be selected. Selections live in two static lists, `selectedReceived` when
 * `mode` is 1 and `selectedSent` otherwise, so they are shared by all adapter instances and
 * outlast any one of them. Each bind sets the row icon from the relevant list, refreshes the
 * activity's select-all icon and attaches a click listener. That listener toggles the file and
 * then calls back into the matching `updateSelectAll…` method and `selectionListener`.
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

import callbacks.SelectionListener;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

import java.io.File;
import java.util.ArrayList;

import v3.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;

public final class MediaAudioAdapter extends RecyclerView.Adapter {
    public static final MediaAudioAdapter NONE = null;
    /**
     * Shared by every adapter and written directly by the click listeners, which index into it.
     */
    public static ArrayList<String> selectedReceived = new ArrayList();
    public static ArrayList<String> selectedSent = new ArrayList();
    public Context context;
    /**
     * 1 selects the received list; every other value selects the sent list.
     */
    public int mode;
    public ArrayList<String> mediaList;
    public SelectionListener selectionListener;

    public MediaAudioAdapter(Context context, ArrayList<String> arrayList, SelectionListener selectionListener, int mode) {

        this.context = context;
        this.mediaList = arrayList;
        this.selectionListener = selectionListener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        AudioViewHolder holder = (AudioViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.mediaList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "arrayMediaList[position]");
        final String file = (String) item;
        Glide.with(this.context).asDrawable().load(file).placeholder(R.drawable.ic_music).centerCrop().into(holder.thumbnail);
        holder.nameText.setVisibility(View.VISIBLE);
        // Above API level 29, each entry is parsed as a Uri and resolved to a File through
        // FileUtils; at 29 and below it is used as a plain path. Either way, the size comes from
        // File.length(), which is 0 for a file that does not exist.
        if (Build.VERSION.SDK_INT > 29) {
            File file2 = FileUtils.getFileFromUri(this.context, Uri.parse(file));
            holder.nameText.setText(file2.getName());
            TextView textView = holder.sizeText;
            Context context2 = this.context;
            textView.setText(Formatter.formatFileSize(context2, file2.length()));
        } else {
            holder.nameText.setText(new File(file).getName());
            TextView textView2 = holder.sizeText;
            Context context3 = this.context;
            textView2.setText(Formatter.formatFileSize(context3, new File(file).length()));
        }
        // Both branches replace the row's layout params, so a recycled row never keeps the wrong
        // margin. The last row gets a 130 px bottom margin instead of 10 px.
        if (position == this.mediaList.size() - 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 130);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams2.setMargins(0, 0, 0, 10);
            holder.itemView.setLayoutParams(layoutParams2);
        }
        // The icon is set in both cases for the same reason: a recycled holder would otherwise
        // keep the previous file's state.
        if (this.mode == 1) {
            updateSelectAllReceive();
            if (containsFile(selectedReceived, file)) {
                holder.selectIcon.setImageResource(R.drawable.junk_check);
            } else {
                holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
            }

            final MediaAudioAdapter mediaAudioAdapter = this;

            // A fresh listener per bind captures this row's file and holder, replacing the one
            // left from the row's previous position.
            holder.itemView.setOnClickListener(new AudioReceiveClickListener(mediaAudioAdapter, file, holder));
            return;
        }
        updateSelectAllSent();
        if (containsFile(selectedSent, file)) {
            holder.selectIcon.setImageResource(R.drawable.junk_check);
        } else {
            holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
        }

        final MediaAudioAdapter mediaAudioAdapter = this;

        holder.itemView.setOnClickListener(new AudioSentClickListener(mediaAudioAdapter, file, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_videocleaner, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new AudioViewHolder(inflate);
    }

    /**
     * Compares counts only: the icon is checked and `isSelectMode` becomes true when the selection
     * holds as many entries as the list. Example: 5 files with 5 selected gives checked; an empty
     * list with an empty selection is also checked, since 0 equals 0. The activity's static view
     * may be null, in which case only the flag is updated.
     */
    public final void updateSelectAllReceive() {
        boolean allSelected = true;
        if (this.mediaList.size() == selectedReceived.size()) {
            ImageView imageView = MediaAudioActivity.checkAllView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_check);
            }
        } else {
            ImageView imageView2 = MediaAudioActivity.checkAllView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.junk_uncheck);
            }
            allSelected = false;
        }
        MediaAudioActivity.isSelectMode = allSelected;
    }

    /**
     * Same rule as updateSelectAllReceive, counted against `selectedSent`.
     */
    public final void updateSelectAllSent() {
        boolean allSelected = true;
        if (this.mediaList.size() == selectedSent.size()) {
            ImageView imageView = MediaAudioActivity.checkAllView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_check);
            }
        } else {
            ImageView imageView2 = MediaAudioActivity.checkAllView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.junk_uncheck);
            }
            allSelected = false;
        }
        MediaAudioActivity.isSelectMode = allSelected;
    }

    /**
     * Linear scan that trims surrounding whitespace on both sides before comparing, so " /a.mp3"
     * matches "/a.mp3". An empty list returns false, and a null entry fails the null check.
     */
    public final boolean containsFile(ArrayList<String> list, String path) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            String trimmedPath = StringsKt.trim((CharSequence) path).toString();
            Object item = list.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "arrayList[i]");
            if (trimmedPath.equals(StringsKt.trim((CharSequence) (String) item).toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null list fails the check before anything changes; otherwise the rows are rebound, which
     * also refreshes the select-all icon through onBindViewHolder.
     */
    public final void setMediaList(ArrayList<String> arrayList) {
        Intrinsics.checkNotNull(arrayList);
        this.mediaList = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Looks up its four views by id once, so a missing id fails the null check when the holder is
     * created rather than during binding.
     */
    public static final class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView selectIcon;
        public TextView nameText;
        public TextView sizeText;

        public AudioViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.ivThumb);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ivThumb)");
            this.thumbnail = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.ivSelect);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.ivSelect)");
            this.selectIcon = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tvText);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvText)");
            this.nameText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txtsize);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.txtsize)");
            this.sizeText = (TextView) findViewById4;
        }
    }
}
