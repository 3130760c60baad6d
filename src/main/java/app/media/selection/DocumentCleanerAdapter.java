/*
 * Shows document paths as rows with a Glide thumbnail, file name and formatted size, and records
 * ticked rows in one of two static lists chosen by mode: 1 picks selectedReceive, any other value
 * picks selectedSent. Each bind redraws the row's check icon from that list. It also recomputes
 * the select-all icon and the allChecked flag held in MediaDocumentActivity. The static lists and
 * those activity fields are therefore state shared across binds, adapter instances and the screen.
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
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaDocumentActivity;

import java.io.File;
import java.util.ArrayList;

import callbacks.SelectionListener;
import app.checks.NullChecks;
import v3.FileUtils;
import text.StringUtils2;
import com.bumptech.glide.Glide;

public final class DocumentCleanerAdapter extends RecyclerView.Adapter {
    public static final DocumentCleanerAdapter Companion = null;
    /**
     * Static, so every adapter instance reads and writes the same list, and its contents outlive
     * any single adapter; it is used when mode is 1.
     */
    public static ArrayList<String> selectedReceive = new ArrayList<>();
    /**
     * Counterpart list, used for every mode other than 1.
     */
    public static ArrayList<String> selectedSent = new ArrayList<>();
    public Context context;
    /**
     * Its size is both the item count and the total that the select-all check compares against.
     * Each entry is read as a Uri on API 30 and up, and as a file path below that.
     */
    public ArrayList<String> mediaList;
    public SelectionListener listener;
    /**
     * 1 binds the received list; any other value, such as 0, binds the sent list.
     */
    public int mode;

    public DocumentCleanerAdapter(Context context, ArrayList<String> arrayList, SelectionListener selectionListener, int mode) {
        this.context = context;
        this.mediaList = arrayList;
        this.listener = selectionListener;
        this.mode = mode;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it appear on the next
     * bind; notifyDataSetChanged rebinds every visible row.
     */
    public final void setMediaList(ArrayList<String> arrayList) {
        NullChecks.checkNotNull(arrayList);
        this.mediaList = arrayList;
        notifyDataSetChanged();
    }

    // Paths are compared after trimming surrounding whitespace.
    public final boolean containsFile(ArrayList<String> arrayList, String str) {
        // Scans in order and returns on the first match; an empty list gives false. The cost grows
        // with the list on every bind.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (StringUtils2.trim(str).toString().equals(StringUtils2.trim(arrayList.get(i)).toString())) {
                return true;
            }
        }
        return false;
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectIcon;
        public TextView sizeText;
        public TextView nameText;
        public ImageView thumbnail;

        public DocumentViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.ivThumb);
            NullChecks.checkValue(viewFindViewById, "itemView.findViewById(R.id.ivThumb)");
            this.thumbnail = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.ivSelect);
            NullChecks.checkValue(viewFindViewById2, "itemView.findViewById(R.id.ivSelect)");
            this.selectIcon = (ImageView) viewFindViewById2;
            View viewFindViewById3 = view.findViewById(R.id.tvText);
            NullChecks.checkValue(viewFindViewById3, "itemView.findViewById(R.id.tvText)");
            this.nameText = (TextView) viewFindViewById3;
            View viewFindViewById4 = view.findViewById(R.id.txtsize);
            NullChecks.checkValue(viewFindViewById4, "itemView.findViewById(R.id.txtsize)");
            this.sizeText = (TextView) viewFindViewById4;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final DocumentViewHolder holder = (DocumentViewHolder) viewHolder;
        NullChecks.checkParameter(holder, "holder");
        final String item = this.mediaList.get(position);
        NullChecks.checkValue(item, "arrayMediaList[position]");
        final String str = item;
        holder.nameText.setVisibility(0);
        // From API level 30 the string is parsed as a Uri and turned into a File by
        // FileUtils.fileFromUri; up to 29 it is used as a plain path. File.length() returns 0 for
        // a missing file, so such a row shows a zero size rather than failing.
        if (Build.VERSION.SDK_INT > 29) {
            File fileB = FileUtils.fileFromUri(this.context, Uri.parse(str));
            holder.nameText.setText(fileB.getName());
            holder.sizeText.setText(Formatter.formatFileSize(this.context, fileB.length()));
        } else {
            holder.nameText.setText(new File(str).getName());
            holder.sizeText.setText(Formatter.formatFileSize(this.context, new File(str).length()));
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = position == this.mediaList.size() - 1 ? new LinearLayout.LayoutParams(-1, -2) : new LinearLayout.LayoutParams(-1, -2);
        // Bottom margin in pixels. With 5 items, position 4 gets 130 and positions 0 to 3 get 10,
        // leaving extra room under the last row.
        layoutParams.setMargins(0, 0, 0, position == this.mediaList.size() - 1 ? 130 : 10);
        holder.itemView.setLayoutParams(layoutParams);
        Glide.with(this.context).asDrawable().load(str).placeholder(R.drawable.ic_doc).centerCrop().into(holder.thumbnail);
        View.OnClickListener onClickListener;
        // Mode 1 binds against selectedReceive and returns; every other value falls through to the
        // selectedSent branch. Refreshing the select-all state here keeps it in step after
        // setMediaList or any rebind.
        if (this.mode == 1) {
            updateSelectAllReceive();
            if (containsFile(selectedReceive, str)) {
                holder.selectIcon.setImageResource(R.drawable.junk_check);
            } else {
                holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
            }
            View view = holder.itemView;
            // A new listener per bind captures this row's path and holder, replacing the one a
            // recycled view carried from its previous position.
            onClickListener = new DocumentReceiveClickListener(this, str, holder);
            view.setOnClickListener(onClickListener);
            return;
        }
        updateSelectAllSent();
        if (containsFile(selectedSent, str)) {
            holder.selectIcon.setImageResource(R.drawable.junk_check);
        } else {
            holder.selectIcon.setImageResource(R.drawable.junk_uncheck);
        }
        View view2 = holder.itemView;
        onClickListener = new DocumentSentClickListener(this, str, holder);
        view2.setOnClickListener(onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_videocleaner, parent, false);
        NullChecks.checkValue(view, "view");
        return new DocumentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    /**
     * Compares counts only. If the list and selectedReceive both hold 12, the activity's check-all
     * icon is set to checked and allChecked to true; 12 against 11 sets unchecked and false. A
     * null checkAllImage skips the icon, but the flag is still written.
     */
    public final void updateSelectAllReceive() {
        if (this.mediaList.size() == selectedReceive.size()) {
            ImageView imageView = MediaDocumentActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_check);
            }
            MediaDocumentActivity.allChecked = true;
            return;
        }
        ImageView imageView2 = MediaDocumentActivity.checkAllImage;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.junk_uncheck);
        }
        MediaDocumentActivity.allChecked = false;
    }

    /**
     * Same count rule applied to selectedSent, writing to the same activity icon and flag.
     */
    public final void updateSelectAllSent() {
        if (this.mediaList.size() == selectedSent.size()) {
            ImageView imageView = MediaDocumentActivity.checkAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.junk_check);
            }
            MediaDocumentActivity.allChecked = true;
            return;
        }
        ImageView imageView2 = MediaDocumentActivity.checkAllImage;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.junk_uncheck);
        }
        MediaDocumentActivity.allChecked = false;
    }
}
