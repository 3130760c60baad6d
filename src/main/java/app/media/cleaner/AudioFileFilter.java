/*
 * Treats a directory entry as audio when the MIME type guessed from its trimmed name contains
 * "audio", the name does not contain "Sent", and the name is neither ".nomedia" nor "Private".
 */
package app.media.cleaner;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaAudioActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URLConnection;

import app.util.AppUtils;
import app.checks.NullChecks;
import text.StringUtils;
import text.StringUtils2;

public final class AudioFileFilter implements FilenameFilter {
    public static final AudioFileFilter INSTANCE = new AudioFileFilter();

    @Override 
    public final boolean accept(File file, String name) {
        int defaultType = MediaAudioActivity.LoadReceiveAudiosTask.DEFAULT_TYPE;
        AppUtils.Companion companion = AppUtils.companion;
        NullChecks.checkNotNullParameter(name, "name");
        // If no MIME type is known for the name, the guess is null and the entry is rejected.
        String guessContentTypeFromName = URLConnection.guessContentTypeFromName(StringUtils2.trim(name).toString());
        if ((guessContentTypeFromName != null && StringUtils.contains(guessContentTypeFromName, "audio", false, 2)) && !StringUtils2.contains(name, "Sent", false, 2) && !name.equals(".nomedia") && !name.equals("Private")) {
            return true;
        }
        return false;
    }
}
