/*
 * Binds a list of EmojiItem objects to rows inflated from item_styler, showing a one-based row
 * number and each item's style_content. Each bind attaches fresh copy, share and ats listeners.
 * The copy listener receives the item itself, while the share listeners receive the holder and so
 * act on whatever the row displays when tapped. The list and Context sit in public fields that
 * those listeners read.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import java.util.List;

import t3.EmojiItem;

public class EmojiAdapter extends RecyclerView.Adapter {
    public List<EmojiItem> items;
    public Context context;

    /**
     * getItemCount reads items.size(), so the list passed here must not be null.
     */
    public EmojiAdapter(Context context, int items, List<EmojiItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_styler, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
        EmojiItem currentItem = items.get(position);

        // Positions are zero-based, so position 0 shows as 1; string concatenation turns the int
        // into text, since passing an int to setText would pick the resource-id overload.
        emojiViewHolder.numberView.setText("" + (position + 1));
        emojiViewHolder.contentView.setText(currentItem.style_content);
        // Each button stores its row position as a tag keyed by a resource id, so code holding
        // only the button can look up its row.
        emojiViewHolder.shareButton.setTag(R.id.sh_emoji_btn1, position);
        emojiViewHolder.copyButton.setTag(R.id.cp_emoji_btn1, position);

        // Listeners are replaced on every bind because recycled holders are reused for other
        // positions; this keeps each button tied to the item currently shown.
        emojiViewHolder.copyButton.setOnClickListener(new CopyClickListener(this, currentItem));
        emojiViewHolder.shareButton.setOnClickListener(new EmojiShareListener(this, emojiViewHolder));
        emojiViewHolder.atsButton.setOnClickListener(new ShareTextClickListener(this, emojiViewHolder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once, so later binds only set text and listeners.
     */
    public static class EmojiViewHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public TextView contentView;
        public ImageView copyButton;
        public ImageView shareButton;
        public ImageView atsButton;
        public View itemView;

        public EmojiViewHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.txt_number);
            contentView = itemView.findViewById(R.id.txt_content);
            copyButton = itemView.findViewById(R.id.btn_copy);
            atsButton = itemView.findViewById(R.id.btnats);
            shareButton = itemView.findViewById(R.id.btn_share);
          RelativeLayout layout = itemView.findViewById(R.id.lin);
            this.itemView = itemView;
        }
    }
}
