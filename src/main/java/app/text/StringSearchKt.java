package app.text;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The compiled form of the Kotlin expression {@code documentFile.uri.toString().contains(needle)}:
 * label is the text of the null check on the uri string, and bit 2 of the mask means ignoreCase was
 * left out (false).
 */
public final class StringSearchKt {
    private StringSearchKt() {
    }

    public static boolean uriContains(DocumentFile documentFile, String label, String needle, boolean ignoreCase, int defaultMask) {
        String uri = documentFile.getUri().toString();
        Intrinsics.checkNotNullExpressionValue(uri, label);
        if ((defaultMask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(uri, needle, ignoreCase);
    }
}
