package text;

/**
 * The second name under which the decompiled code calls Kotlin's string helpers; the same members as
 * {@link StringUtils2}, which hands them on to kotlin.text.StringsKt.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaultMask) {
        return StringUtils2.contains(text, other, ignoreCase, defaultMask);
    }

    public static CharSequence trim(String text) {
        return StringUtils2.trim(text);
    }
}
