/*
 * Glide decoder that wraps its source in a FileFetcher, ignoring the requested width, height and
 * options.
 */
package file.loader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileLoaderFactory implements ResourceDecoder {
    @Override
    public boolean handles(Object source, Options options) {
        // Accepts every source; decode then casts it to File.
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        // A non-File source throws ClassCastException; a null passes the cast and fails
        // FileFetcher's null check.
        File file = (File) source;
        return new FileFetcher(file);
    }
}
