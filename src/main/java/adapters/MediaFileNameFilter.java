/*
 * Keeps file names ending in .jpg, .png, .jpeg or .mp4, compared case-sensitively with the
 * directory unused; the static instance is shared.
 */
package adapters;

import java.io.File;
import java.io.FilenameFilter;

public final class MediaFileNameFilter implements FilenameFilter {

   public static final MediaFileNameFilter instance = new MediaFileNameFilter();

    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".jpg")
                || name.endsWith(".png")
                || name.endsWith(".jpeg")
                || name.endsWith(".mp4");
    }
}
