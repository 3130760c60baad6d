package start;

import android.widget.VideoView;

import java.io.File;

import mediastore.MediaStoreProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The host's video player, as far as its length goes (registered for every run in robolectric.properties): the
 * length in ms of the file it was given to play, read from the MP4 file's boxes, as the device's player reports it.
 */
@Implements(VideoView.class)
public class FileVideoView extends ShadowVideoView {
    @Implementation
    @Override
    protected int getDuration() {
        String path = getVideoPath();
        return path == null ? super.getDuration() : (int) MediaStoreProvider.readMp4Info(new File(path))[0];
    }
}
