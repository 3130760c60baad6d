/*
 * Binds StyleItem entries to rows inflated from item_row, showing each item's styleName and
 * styleValue. Every bind attaches three listeners. Copy gets this adapter and the position, share
 * gets a DismissListener with the holder, and the whatsapp button gets a WhatsAppShareListener,
 * which reads the displayed valueView text at tap time. The styles list and Context are public
 * fields that those listeners read.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import java.util.ArrayList;

import t3.StyleItem;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> {
     public ArrayList<StyleItem> styles;
    public Context context;

    public StyleAdapter(ArrayList<StyleItem> styles,Context context) {
        this.styles = styles;
        this.context = context;
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
       new StyleViewHolder(view);

        return new StyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        StyleViewHolder finalHolder = holder;
        StyleViewHolder finalHolder1 = holder;

        // styles.get throws IndexOutOfBoundsException if the list shrank without a rebind.
        holder.nameView.setText(styles.get(position).styleName);
        holder.valueView.setText(styles.get(position).styleValue);

        // Each tag key is the same view id the holder used to find that button; the whatsapp
        // button gets no tag.
        holder.copyButton.setTag( R.id.cp_emoji_btn1,position);
        holder.copyButton.setOnClickListener(new EmojiCopyListener(this,position));

        holder.shareButton.setTag(R.id.sh_emoji_btn1,position);
        holder.shareButton.setOnClickListener(new DismissListener(this, finalHolder));

        holder.whatsappButton.setOnClickListener(new WhatsAppShareListener(this, finalHolder1));

     }



    @Override
    public int getItemCount() {
        return styles.size();
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its StyleAdapter; it caches
     * the two text views and three image buttons of a row.
     */
    public class StyleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView valueView;
        public ImageView copyButton;
        public ImageView shareButton;
        public ImageView whatsappButton;


        public StyleViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.styleName);
            valueView = (TextView) itemView.findViewById(R.id.styleValue);
            copyButton = (ImageView) itemView.findViewById(R.id.cp_emoji_btn1);
            shareButton = (ImageView) itemView.findViewById(R.id.sh_emoji_btn1);
           whatsappButton = itemView.findViewById(R.id.wp_emoji_btn1);
            LinearLayout layout=itemView.findViewById(R.id.listbg);


          }


    }
}
