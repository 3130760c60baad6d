/*
 * Runnable that, when run, calls resumePlayback on the PreviewActivity passed to its constructor,
 * holding that activity as its only state.
 */
package app.listeners;

import com.calbedor.directchatforwa.activity.PreviewActivity;

public final class PreviewRunnable implements Runnable {
    public final PreviewActivity owner;

    @Override
    public final void run() {
        PreviewActivity previewActivity = this.owner;
        int i = PreviewActivity.ZERO;
        previewActivity.resumePlayback();
    }

    public PreviewRunnable(PreviewActivity previewActivity) {
        this.owner = previewActivity;
    }
}
