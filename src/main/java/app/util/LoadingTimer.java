package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown that can be paused and resumed: onTick every interval with the time left, then
 * onFinish once. It runs on the main thread. create() starts it (when runAtStart is set) and
 * returns it; cancel() stops it for good.
 */
public abstract class LoadingTimer {
    private final long totalMillis;
    private final long interval;
    private final boolean runAtStart;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private long remainingMillis;
    private long stopAt;
    private boolean running;
    private boolean cancelled;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running || cancelled) {
                return;
            }
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                remainingMillis = 0;
                onFinish();
                return;
            }
            onTick(left);
            if (!running || cancelled) {
                return;
            }
            left = stopAt - SystemClock.elapsedRealtime();
            handler.postDelayed(this, Math.max(0, Math.min(interval, left)));
        }
    };

    public LoadingTimer(long millisInFuture, long countDownInterval, boolean runAtStart) {
        this.totalMillis = millisInFuture;
        this.interval = countDownInterval;
        this.runAtStart = runAtStart;
        this.remainingMillis = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts the countdown when runAtStart is set; otherwise it waits for resume(). */
    public final synchronized LoadingTimer create() {
        remainingMillis = totalMillis;
        if (runAtStart) {
            resume();
        }
        return this;
    }

    /** Stops the countdown, keeping the time left. */
    public final synchronized void pause() {
        if (running) {
            remainingMillis = Math.max(0, stopAt - SystemClock.elapsedRealtime());
            running = false;
            handler.removeCallbacks(step);
        }
    }

    /** Goes on from where pause() stopped. Does nothing once cancelled or finished. */
    public final synchronized void resume() {
        if (running || cancelled || remainingMillis <= 0) {
            return;
        }
        running = true;
        stopAt = SystemClock.elapsedRealtime() + remainingMillis;
        handler.removeCallbacks(step);
        handler.post(step);
    }

    /** Stops the countdown for good: no further onTick or onFinish. */
    public final synchronized void cancel() {
        cancelled = true;
        running = false;
        handler.removeCallbacks(step);
    }
}
