/*
 * A Runnable that captures a DequeFlusher, a dz0 target and two deques at construction. When run,
 * it flushes toDeque and then ofDeque into the same target, tagging each call "to" or "of".
 */
package app.task;

import java.util.ArrayDeque;

import m5.dz0;

public final class FlushDequesTask implements Runnable {

    public final DequeFlusher flusher;

    public final dz0 target;

    public final ArrayDeque toDeque;

    public final ArrayDeque ofDeque;


    public FlushDequesTask(DequeFlusher dequeFlusher, dz0 target, ArrayDeque toDeque, ArrayDeque ofDeque) {
        this.flusher = dequeFlusher;
        this.target = target;
        this.toDeque = toDeque;
        this.ofDeque = ofDeque;
    }


    @Override
    public final void run() {
        DequeFlusher dequeFlusher = this.flusher;
        dequeFlusher.flush(this.target, this.toDeque, "to");
        dequeFlusher.flush(this.target, this.ofDeque, "of");
    }
}
