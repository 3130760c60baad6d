/*
 * Accepts a file name in a directory listing only when AppUtils reports it as an image after
 * trimming whitespace and the name is not exactly ".nomedia". The class has no state, so one
 * shared instance serves every caller.
 */
package app.media.cleaner;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaImageActivity;

import app.checks.NullChecks;
import text.StringUtils2;
import app.util.AppUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The ".nomedia" test compares the untrimmed name, while isImage receives the trimmed one.
 */
public final class NoMediaFilter implements FilenameFilter {
    /**
     * Stateless, so a single shared object is enough.
     */
    public static final NoMediaFilter INSTANCE = new NoMediaFilter();
    /** The name MediaImageActivity's sent-image listing uses for the same shared filter. */
    public static final NoMediaFilter instance = INSTANCE;

    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String fname) {
        AppUtils.Companion companion = AppUtils.companion;
        NullChecks.checkNotNullExpressionValue(fname, "name");
        return companion.isImage(StringUtils2.trim(fname).toString()) && !fname.equals(".nomedia");
    }
}
