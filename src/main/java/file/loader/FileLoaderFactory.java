package file.loader;

import java.io.File;

import l2.d_2;
import l2.e_2;

import n2.u_2;

public class FileLoaderFactory implements e_2 {
    @Override
    public boolean a(Object source, d_2 options) {
        // Accepts every source; b then casts it to File.
        return true;
    }

    @Override
    public u_2 b(Object source, int width, int height, d_2 options) {
        // A source that is not a File throws ClassCastException; size and options are not used.
        File file = (File) source;
        return new FileFetcher(file);
    }
}
