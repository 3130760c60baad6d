/*
 * Lists received voice files in a RecyclerView, showing a thumbnail, scrolling name, size and tick
 * icon for each. Binding reads the static selectedReceivedVoices list to set each tick. It also
 * recomputes MediaVoiceFileActivity's static check-all icon and flag, then attaches a
 * ReceivedVoiceClickListener. That listener edits the same static list, calls updateSelectAll and
 * notifies the SelectionListener, so the selection is shared by every VoiceAdapter.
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
import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaVoiceFileActivity;

import java.io.File;
import java.util.ArrayList;

import v3.FileUtils;
import callbacks.SelectionListener;
import kotlin.text.StringsKt;
import com.bumptech.glide.Glide;

public final class VoiceAdapter extends RecyclerView.Adapter {

    public static final VoiceAdapter instance = null;
    /**
     * Ticked voice-file paths, shared statically and changed only through
     * ReceivedVoiceClickListener in the code here.
     */
    public static ArrayList<String> selectedReceivedVoices = new ArrayList<String>();
    public Context context;
    public ArrayList<String> items;
    public SelectionListener listener;

    /**
     * Binds to the same view IDs as the video row, since both use item_videocleaner.
     */
    public static final class VoiceHolder extends RecyclerView.ViewHolder {
        public ImageView selectView;

        public ImageView thumbView;

        public TextView nameView;

        public TextView sizeView;

        public VoiceHolder(View view) {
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
     * Stores the list by reference; there is no mode, because only the received selection exists
     * here.
     */
    public VoiceAdapter(Context context, ArrayList<String> arrayList, SelectionListener selectionListener) {
        super();
        this.context = context;
        this.items = arrayList;
        this.listener = selectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Reuses the video-cleaner row layout for voice files.
        View view  = inflater.inflate(R.layout.item_videocleaner, viewGroup, false);
        return new VoiceHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VoiceHolder voiceHolder = (VoiceHolder) viewHolder;
        String str = this.items.get(i);
        String str2 = str;
        ViewGroup.LayoutParams layoutParams;
        // The last row has a 130-pixel bottom margin and the others 10, with MATCH_PARENT (-1)
        // width and WRAP_CONTENT (-2) height.
        if (i == this.items.size() - 1) {
            layoutParams = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 130);
        } else {
            layoutParams = new LinearLayout.LayoutParams(-1, -2);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 10);
        }
        voiceHolder.itemView.setLayoutParams((LinearLayout.LayoutParams) layoutParams);
        // Glide is given the path string; the voice-file icon is the placeholder shown while
        // loading.
        Glide.with(this.context).asDrawable().load(str2).placeholder(R.drawable.ic_voice_files).centerCrop().into((ImageView) voiceHolder.thumbView);
        voiceHolder.nameView.setVisibility(View.VISIBLE);
        // A TextView must be selected for a marquee to scroll, so long names can move if the
        // layout enables it.
        voiceHolder.nameView.setSelected(true);
        // Above API 29 the item is a URI string resolved to a File through FileUtils; otherwise it
        // is a direct path. The size is formatted from File.length.
        if (Build.VERSION.SDK_INT > 29) {
            File file = FileUtils.getFileFromUri(this.context, Uri.parse(str2));
            voiceHolder.nameView.setText(file.getName());
            voiceHolder.sizeView.setText(Formatter.formatFileSize(this.context, file.length()));
        } else {
            voiceHolder.nameView.setText(new File(str2).getName());
            voiceHolder.sizeView.setText(Formatter.formatFileSize(this.context, new File(str2).length()));
        }
        // Rechecking on each bind keeps the activity's check-all icon matched to the current
        // counts.
        this.updateSelectAll();
        // Both icons are set explicitly so a recycled holder never shows a stale tick.
        if (this.containsItem(VoiceAdapter.selectedReceivedVoices, str2)) {
            voiceHolder.selectView.setImageResource(R.drawable.junk_check);
        } else {
            voiceHolder.selectView.setImageResource(R.drawable.junk_uncheck);
        }
        // Each bind attaches a fresh listener tied to this path and holder.
        voiceHolder.itemView.setOnClickListener((View.OnClickListener) new ReceivedVoiceClickListener(this, str2, voiceHolder));
    }

    /**
     * Compares trimmed strings in a linear scan; it returns false on an empty list and true on the
     * first match.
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

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Counts decide the state: 6 items and 6 selected paths set allSelected true and the icon
     * checked, while 5 of 6 clears both. The icon is null-checked, but the flag is always written.
     */
    public final void updateSelectAll() {
        if (this.items.size() == selectedReceivedVoices.size()) {
            MediaVoiceFileActivity.VoiceListHelper voiceListHelper = MediaVoiceFileActivity.listHelper;
            ImageView checkAllIcon = MediaVoiceFileActivity.checkAllIcon;
            if (checkAllIcon != null) {
                checkAllIcon.setImageResource(R.drawable.junk_check);
            }
            MediaVoiceFileActivity.allSelected = true;
        } else {
            MediaVoiceFileActivity.VoiceListHelper voiceListHelper = MediaVoiceFileActivity.listHelper;
            ImageView checkAllIcon = MediaVoiceFileActivity.checkAllIcon;
            if (checkAllIcon != null) {
                checkAllIcon.setImageResource(R.drawable.junk_uncheck);
            }
            MediaVoiceFileActivity.allSelected = false;
        }
    }

}
