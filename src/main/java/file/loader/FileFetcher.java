/*
 * Wraps a non-null File as a Glide Resource whose value is that File, reporting size 1 and
 * releasing nothing in recycle.
 */
package file.loader;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileFetcher implements Resource {
    public final Object file;

    public FileFetcher(File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        // The runtime class of the wrapped object.
        return this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
