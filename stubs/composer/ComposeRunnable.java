// Part of the composer replacement (see VideoComposer): runs one cut on the composer's executor
// and reports the result through its Listener, then shuts the executor down.
package composer;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class ComposeRunnable implements Runnable {

    private final VideoComposer composer;

    public ComposeRunnable(VideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {
        final VideoComposer c = composer;
        final ComposerEngine engine = new ComposerEngine();
        c.engine = engine;
        final VideoComposer.Listener listener = c.listener;
        try {
            boolean done = ClipCutter.cut(c.srcPath, c.destPath, c.trimStartMs, c.trimEndMs, engine, listener);
            if (listener != null) {
                if (done) {
                    listener.onCompleted();
                } else {
                    listener.onCanceled();
                }
            }
        } catch (Throwable t) {
            new File(c.destPath).delete();
            if (listener != null) {
                listener.onFailed(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        } finally {
            ExecutorService executor = c.executor;
            if (executor != null) {
                executor.shutdown();
            }
        }
    }
}
