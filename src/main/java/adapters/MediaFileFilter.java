/*
 * Accepts names ending in .jpg, .png, .jpeg or .mp4, compared case-sensitively with the directory
 * ignored; one shared static instance.
 */
package adapters;

import java.io.File;
import java.io.FilenameFilter;

public final class MediaFileFilter implements FilenameFilter {

   public static final MediaFileFilter instance = new MediaFileFilter();

    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".jpg")
                || name.endsWith(".png")
                || name.endsWith(".jpeg")
                || name.endsWith(".mp4");
    }
}
