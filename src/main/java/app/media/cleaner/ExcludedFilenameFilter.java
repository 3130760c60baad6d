/*
 * Filters directory listings by name. Mode 0 drops only .nomedia, and any other mode keeps names
 * isVideo accepts unless they contain Sent or are exactly .nomedia or Private. The shared
 * instances DOCUMENT_FILTER and VIDEO_FILTER cover the two modes.
 */
package app.media.cleaner;

import java.io.File;
import java.io.FilenameFilter;

import app.util.AppUtils;
import text.StringUtils2;

public final class ExcludedFilenameFilter implements FilenameFilter {
    public final int mode;

    public ExcludedFilenameFilter(int mode) {
        this.mode = mode;
    }


    @Override
    public boolean accept(File dir, String filename) {
        switch (this.mode) {
            case 0:
                return !filename.equals(".nomedia");
            default:
                AppUtils.Companion utils = AppUtils.companion;
                // isVideo sees the trimmed name, while the Sent test and the exact matches use the
                // raw name as given.
                return (!utils.isVideo(StringUtils2.trim(filename).toString()) || StringUtils2.contains(filename, "Sent", false, 2) || filename.equals(".nomedia") || filename.equals("Private")) ? false : true;
        }

    }

    public static final ExcludedFilenameFilter DOCUMENT_FILTER = new ExcludedFilenameFilter(0);
    public static final ExcludedFilenameFilter VIDEO_FILTER = new ExcludedFilenameFilter(1);

}
