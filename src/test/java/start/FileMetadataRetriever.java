package start;

import android.media.MediaMetadataRetriever;

import java.io.File;

import mediastore.MediaStoreProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The host's metadata retriever, which Robolectric lacks (registered for every run in robolectric.properties): reads
 * duration, width and height from the MP4 file's boxes, as the device reads them from the file. Other calls keep
 * Robolectric's own behaviour.
 */
@Implements(MediaMetadataRetriever.class)
public class FileMetadataRetriever extends ShadowMediaMetadataRetriever {
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        long[] info = path == null ? new long[3] : MediaStoreProvider.readMp4Info(new File(path));
        if (info[0] == 0) {
            return null;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(info[0]);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return String.valueOf(info[1]);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return String.valueOf(info[2]);
            default:
                return null;
        }
    }
}
