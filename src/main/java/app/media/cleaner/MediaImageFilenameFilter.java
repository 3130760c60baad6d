/*
 * Accepts image file names during a directory listing and is shared through a single static
 * instance. The directory argument is ignored, so only the name is tested. isImage gets the
 * trimmed name, while the "Sent", ".nomedia" and "Private" checks use the name exactly as given.
 */
package app.media.cleaner;

import app.util.AppUtils;
import java.io.File;
import java.io.FilenameFilter;

import text.StringUtils2;

public final class MediaImageFilenameFilter implements FilenameFilter {

    public static final MediaImageFilenameFilter instance = new MediaImageFilenameFilter();

    @Override
    public final boolean accept(File file, String str) {
        AppUtils.Companion companion = AppUtils.companion;
        // Image files only, skipping the "Sent" folder, .nomedia and the private folder
        return companion.isImage(StringUtils2.trim(str).toString()) && !StringUtils2.contains(str, "Sent", false, 2) && !str.equals(".nomedia") && !str.equals("Private");
    }
}
