package paths;

import android.os.Environment;

/**
 * Builds an absolute path below the external storage root, for the WhatsApp media folders the
 * cleaner scans below Android 11 (e.g. "/WhatsApp/Media/WhatsApp Images").
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    /** Appends the external storage root and then the suffix to the builder, and returns it. */
    public static String build(StringBuilder builder, String suffix) {
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        builder.append(suffix);
        return builder.toString();
    }
}
