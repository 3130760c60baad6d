package media;

import externalstorage.ExternalStorageProvider;

import org.robolectric.Robolectric;

/** What the host provides the cleaner screens: the external-storage documents provider behind the tree URI. */
final class MediaHost {
    private MediaHost() {
    }

    static void install() {
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
    }
}
