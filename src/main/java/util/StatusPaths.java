package util;

import android.os.Environment;

/**
 * Where WhatsApp and WhatsApp Business keep the statuses they have shown, under the external storage
 * folder. The primary folder is the one older versions use; the alternate one is the folder under
 * Android/media that newer versions use.
 */
public final class StatusPaths {
    public static final StatusPaths instance = new StatusPaths();

    public final String waPrimary;
    public final String waAlternate;
    public final String waBusinessPrimary;
    public final String waBusinessAlternate;

    private StatusPaths() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        waPrimary = root + "/WhatsApp/Media/.Statuses";
        waAlternate = root + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        waBusinessPrimary = root + "/WhatsApp Business/Media/.Statuses";
        waBusinessAlternate = root + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    }
}
