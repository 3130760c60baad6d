// Replacement for the video composer library the app was built with (an Mp4Composer-style
// composer, not served here). It keeps only the surface SProcessActivity uses: the source and
// destination paths, trimStartMs/trimEndMs, the Listener, the engine (whose `canceled` flag stops a
// running cut) and the executor that runs a ComposeRunnable. The cut itself is handed to
// org.mp4parser (ClipCutter): the MP4 is cut between the two times without re-encoding.
package composer;

import java.util.concurrent.ExecutorService;

public class VideoComposer {

    /** Callbacks of one cut; they are called on the executor's thread. */
    public interface Listener {
        /** Share of the clip written so far, from 0.0 to 1.0. */
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);

        /** Bytes of the clip written so far. */
        void onWritten(long bytes);
    }

    public final String srcPath;
    public final String destPath;
    /** Start of the clip in the source, in milliseconds. */
    public long trimStartMs = 0;
    /** End of the clip in the source, in milliseconds; -1 or less keeps the rest of the source. */
    public long trimEndMs = -1;
    public Listener listener;
    /** Set while (and after) a ComposeRunnable runs this composer; null before it started. */
    public volatile ComposerEngine engine;
    public ExecutorService executor;

    public VideoComposer(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
