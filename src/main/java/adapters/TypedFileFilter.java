/*
 * FilenameFilter whose rule depends on kind; MP4_FILTER (kind 0) and UNSENT_FILTER (kind 1) are
 * the two shared instances built in the static initializer.
 */
package adapters;

import com.calbedor.directchatforwa.waMediaCleaner.activity.MediaGifActivity;

import java.io.File;
import java.io.FilenameFilter;

public final class TypedFileFilter implements FilenameFilter {
    public static final adapters.TypedFileFilter MP4_FILTER;
    public static final adapters.TypedFileFilter UNSENT_FILTER;
    /**
     * Kind 0 accepts .mp4 names. Any other kind rejects names containing Sent and
     * the exact names .nomedia and Private.
     */
    public final int kind;

    @Override
    public boolean accept(@org.jetbrains.annotations.NotNull File dir, String name) {
        int kind = this.kind;
        switch(kind) {
            case 0:
                // The match is case-sensitive, so x.MP4 is rejected.
                return kotlin.text.StringsKt.endsWith(name, ".mp4", false);
            default:
                // All three checks are case-sensitive, so Sent Images is rejected while sent and
                // private are accepted.
                return !kotlin.text.StringsKt.contains(name, "Sent", false)
                        && !name.equals(".nomedia")
                        && !name.equals("Private");
        }
    }

    public TypedFileFilter(int kind) {
        super();
        this.kind = kind;
    }

    static {
        adapters.TypedFileFilter mp4Filter = new adapters.TypedFileFilter(0);
        MP4_FILTER = mp4Filter;
        adapters.TypedFileFilter unsentFilter = new adapters.TypedFileFilter(1);
        UNSENT_FILTER = unsentFilter;
    }
}
