/*
 * Filters a directory listing down to image and video files by their name suffix, ignoring the
 * directory argument.
 */
package app.listeners;

import com.calbedor.directchatforwa.activity.DownloadMediaActivity;

import app.checks.NullChecks;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FilenameFilter;

public final class MediaFileFilter implements FilenameFilter {
    /**
     * It holds no state, so one shared instance serves every listing.
     */
    public static final MediaFileFilter instance = new MediaFileFilter();

    @Override
    public final boolean accept(File file, String str) {
        int i = DownloadMediaActivity.initialValue;
        NullChecks.checkNotNullValue(str, "name");
        // The match is case-sensitive because ignoreCase is false: "a.jpg" passes but "a.JPG"
        // fails, and a bare "jpg" fails too.
        return StringsKt.endsWith(str, ".jpg", false) || StringsKt.endsWith(str, ".png", false) || StringsKt.endsWith(str, ".jpeg", false) || StringsKt.endsWith(str, ".mp4", false);
    }
}
