/*
 * Accepts every file name except exactly ".nomedia"; XOR with true negates the check, so a name
 * such as "a.nomedia" still passes.
 */
package app.media.cleaner;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

import java.io.File;
import java.io.FilenameFilter;

public final class NoMediaFileFilter implements FilenameFilter {
    public static final NoMediaFileFilter INSTANCE = new NoMediaFileFilter();

    @Override 
    public final boolean accept(File file, String name) {
        int defaultType = MediaAudioActivity.LoadSentAudiosTask.DEFAULT_TYPE;
        return true ^ name.equals(".nomedia");
    }
}
