package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import java.util.List;

/**
 * The fancy-text list: row n shows the n-th item (the typed text) written in fancy style n, with
 * copy and share buttons for that styled text.
 * <p>
 * A style is an alphabet: the 52 letters a-z then A-Z written in that style, one entry per letter
 * (a base character, optionally followed by combining marks). {@link #formatText} swaps each Latin
 * letter of the text for its entry and keeps every other character.
 */
public class FancyAdapter extends RecyclerView.Adapter<FancyAdapter.FancyViewHolder> {

    /** The 20 alphabets; each is combined with the 4 decorations below, 75 styles in all. */
    private static final int STYLE_COUNT = 75;
    private static final String[] DECORATIONS = {"", "\u0336", "\u0332", "\u0338"};
    private static final String[] STYLES = buildStyles();

    public List<String> items;
    public Context context;
    public long lastClickTime;

    public FancyAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /** The style (alphabet) for a row. */
    public static String styleAt(int position) {
        return STYLES[position % STYLES.length];
    }

    /**
     * Writes {@code item} in the style {@code text} (an alphabet as built by this class): each
     * letter a-z / A-Z becomes the style's entry for it, every other character stays.
     */
    public static String formatText(String item, String text) {
        String[] letters = splitEntries(text);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < item.length(); i++) {
            char c = item.charAt(i);
            int index = -1;
            if (c >= 'a' && c <= 'z') {
                index = c - 'a';
            } else if (c >= 'A' && c <= 'Z') {
                index = 26 + (c - 'A');
            }
            if (index >= 0 && index < letters.length) {
                out.append(letters[index]);
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    @Override
    public FancyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fancy_text, parent, false);
        return new FancyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FancyViewHolder holder, int position) {
        String style = styleAt(position);
        holder.textView.setText(formatText(items.get(position), style));
        holder.copyButton.setOnClickListener(new CopyTextListener(this, position, style));
        holder.shareButton.setOnClickListener(new ShareTextListener(this, position, style));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FancyViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView copyButton;
        public final ImageView shareButton;

        public FancyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvFancyText);
            copyButton = itemView.findViewById(R.id.btnFancyCopy);
            shareButton = itemView.findViewById(R.id.btnFancyShare);
        }
    }

    /** Splits an alphabet into its letter entries: a base code point plus its combining marks. */
    private static String[] splitEntries(String alphabet) {
        java.util.ArrayList<String> entries = new java.util.ArrayList<>();
        int i = 0;
        while (i < alphabet.length()) {
            int start = i;
            i += Character.charCount(alphabet.codePointAt(i));
            while (i < alphabet.length() && Character.getType(alphabet.codePointAt(i)) == Character.NON_SPACING_MARK) {
                i += Character.charCount(alphabet.codePointAt(i));
            }
            entries.add(alphabet.substring(start, i));
        }
        return entries.toArray(new String[0]);
    }

    private static String[] buildStyles() {
        String[] bases = {
                // Mathematical alphanumeric alphabets: first lower-case letter, first upper-case letter.
                math(0x1D41A, 0x1D400, ""),                 // bold
                math(0x1D44E, 0x1D434, "h\u210E"),          // italic
                math(0x1D482, 0x1D468, ""),                 // bold italic
                math(0x1D4B6, 0x1D49C, "e\u212Fg\u210Ao\u2134B\u212CE\u2130F\u2131H\u210BI\u2110L\u2112M\u2133R\u211B"), // script
                math(0x1D4EA, 0x1D4D0, ""),                 // bold script
                math(0x1D51E, 0x1D504, "C\u212DH\u210CI\u2111R\u211CZ\u2128"), // fraktur
                math(0x1D552, 0x1D538, "C\u2102H\u210DN\u2115P\u2119Q\u211AR\u211DZ\u2124"), // double-struck
                math(0x1D586, 0x1D56C, ""),                 // bold fraktur
                math(0x1D5BA, 0x1D5A0, ""),                 // sans-serif
                math(0x1D5EE, 0x1D5D4, ""),                 // sans-serif bold
                math(0x1D622, 0x1D608, ""),                 // sans-serif italic
                math(0x1D656, 0x1D63C, ""),                 // sans-serif bold italic
                math(0x1D68A, 0x1D670, ""),                 // monospace
                math(0x24D0, 0x24B6, ""),                   // circled
                math(0xFF41, 0xFF21, ""),                   // full width
                math(0x249C, 0x249C, ""),                   // parenthesized
                math(0x1F130, 0x1F130, ""),                 // squared
                math(0x1F150, 0x1F150, ""),                 // negative circled
                math(0x1F170, 0x1F170, ""),                 // negative squared
                "\u1D00\u0299\u1D04\u1D05\u1D07\uA730\u0262\u029C\u026A\u1D0A\u1D0B\u029F\u1D0D\u0274\u1D0F\u1D18\uA7AF\u0280\uA731\u1D1B\u1D1C\u1D20\u1D21x\u028F\u1D22"
                        + "ABCDEFGHIJKLMNOPQRSTUVWXYZ",       // small capitals
        };
        String[] styles = new String[STYLE_COUNT];
        for (int i = 0; i < STYLE_COUNT; i++) {
            styles[i] = decorate(bases[i % bases.length], DECORATIONS[i / bases.length]);
        }
        return styles;
    }

    /** The alphabet from two runs of consecutive code points, with some letters swapped by {@code holes}. */
    private static String math(int lowerStart, int upperStart, String holes) {
        StringBuilder sb = new StringBuilder();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < 26; i++) {
                char letter = (char) ((pass == 0 ? 'a' : 'A') + i);
                int hole = holes.indexOf(letter);
                if (hole >= 0) {
                    sb.append(holes.charAt(hole + 1));
                } else {
                    sb.appendCodePoint((pass == 0 ? lowerStart : upperStart) + i);
                }
            }
        }
        return sb.toString();
    }

    /** Adds a combining mark after every letter entry of an alphabet. */
    private static String decorate(String alphabet, String mark) {
        if (mark.isEmpty()) {
            return alphabet;
        }
        StringBuilder sb = new StringBuilder();
        for (String entry : splitEntries(alphabet)) {
            sb.append(entry).append(mark);
        }
        return sb.toString();
    }
}
