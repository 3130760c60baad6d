/*
 * Small string helpers: one joins a prefix with a type's toString, and the other appends a list's
 * size and a suffix to a builder and shows the result in a text view.
 */
package app.listeners;

import android.widget.TextView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class TextHelper {
    public static String concatWithType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * The builder is changed in place, so any text it already holds stays in front of the count;
     * for example, "Files: " with 3 items and " items" shows "Files: 3 items".
     */
    public static void setCountText(ArrayList list, StringBuilder builder,
                                    String suffix, TextView textView) {
        builder.append(list.size());
        builder.append(suffix);
        String string = builder.toString();
        textView.setText(string);
    }
}
