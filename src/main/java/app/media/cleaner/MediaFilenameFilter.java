/*
 * Filters directory listings by name. Mode 0 keeps every name except those containing Sent and the
 * exact names .nomedia and Private. Any other mode keeps names isVideo accepts, apart from
 * .nomedia. DOCUMENT_FILTER and VIDEO_FILTER are shared instances of the two modes.
 */
package app.media.cleaner;

import java.io.File;
import java.io.FilenameFilter;

import app.util.AppUtils;
import text.StringUtils2;

public final class MediaFilenameFilter implements FilenameFilter {
    public final int mode;

    public MediaFilenameFilter(int mode) {
        this.mode = mode;
    }


    @Override
    public boolean accept(File dir, String filename) {
        switch (this.mode) {
            case 0:
                if (StringUtils2.contains(filename, "Sent", false, 2) || filename.equals(".nomedia") || filename.equals("Private")) {
                    return false;
                }
                return true;
            default:
                AppUtils.Companion utils = AppUtils.companion;
                // Unlike ExcludedFilenameFilter's video mode, this one keeps Sent and Private
                // names if they pass isVideo.
                return (!utils.isVideo(StringUtils2.trim(filename).toString()) || filename.equals(".nomedia")) ? false : true;

        }

    }

    public static final MediaFilenameFilter DOCUMENT_FILTER = new MediaFilenameFilter(0);
    public static final MediaFilenameFilter VIDEO_FILTER = new MediaFilenameFilter(1);

}
