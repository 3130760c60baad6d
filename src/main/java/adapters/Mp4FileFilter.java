/*
 * FilenameFilter that accepts names ending in .mp4; INSTANCE is one shared filter created in the
 * static initializer.
 */
package adapters;

import java.io.File;
import java.io.FilenameFilter;

public final class Mp4FileFilter implements FilenameFilter {

    public static final adapters.Mp4FileFilter INSTANCE;

    @Override
    public boolean accept(@org.jetbrains.annotations.NotNull File dir, String name) {
        // The match is case-sensitive, so clip.MP4 is rejected, and the directory argument is
        // ignored.
        return kotlin.text.StringsKt.endsWith(name, ".mp4", false);
    }

    public Mp4FileFilter() {
    }

    static {
        adapters.Mp4FileFilter mp4FileFilter = new adapters.Mp4FileFilter();
        INSTANCE = mp4FileFilter;
    }
}
