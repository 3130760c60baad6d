package app.media.cleaner;

import java.io.File;
import java.util.ArrayList;

public final class FilePathCollector {
    /**
     * Appends the file's absolute path, then returns the sum of the two int arguments.
     */
    public static int addPathAndSum(File it, ArrayList list, int path, int initial) {
        list.add(it.getAbsolutePath());
        return path + initial;
    }

    /** The name MediaVideoActivity's listings call {@link #addPathAndSum} by. */
    public static int addPath(File it, ArrayList list, int path, int initial) {
        return addPathAndSum(it, list, path, initial);
    }

    /** The name MediaDocumentActivity's listings call {@link #addPathAndSum} by. */
    public static int addAndAdvance(File it, ArrayList list, int path, int initial) {
        return addPathAndSum(it, list, path, initial);
    }
}
