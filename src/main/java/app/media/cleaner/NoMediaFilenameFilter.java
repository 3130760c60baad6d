/*
 * Rejects only an entry named exactly ".nomedia" and accepts every other name; the directory
 * argument is unused, and one shared instance is exposed.
 */
package app.media.cleaner;

import java.io.File;
import java.io.FilenameFilter;

public final class NoMediaFilenameFilter implements FilenameFilter {
    public static final NoMediaFilenameFilter instance = new NoMediaFilenameFilter();

    @Override
    public final boolean accept(File file, String str) {
        return !str.equals(".nomedia");
    }
}
