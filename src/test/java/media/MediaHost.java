package media;

import android.os.Environment;

import java.io.File;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import start.AppLauncher;

/** What the host provides the cleaner screens: the external-storage documents provider behind the tree URI. */
final class MediaHost {
    private MediaHost() {
    }

    static void install() {
        AppLauncher.host();
        // The screens' AsyncTasks run their background part in place; their results still come
        // through the main looper, which the tests run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each test starts from a media tree without the files of an earlier one.
        delete(new File(Environment.getExternalStorageDirectory(), "Android/media"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
