// Part of the composer replacement (see VideoComposer): cuts [startMs, endMs] of an MP4 into a new
// MP4 with org.mp4parser, without re-encoding. The cut points move back to the video track's key
// frames (the last one at or before each point), so consecutive clips join without a gap or an
// overlap; an end at or past the source's end keeps the whole tail.
package composer;

import org.mp4parser.Box;
import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ClipCutter {

    private ClipCutter() {
    }

    /** Thrown inside the write when the engine is canceled. */
    private static final class CanceledException extends IOException {
    }

    /**
     * Writes the clip to destPath. Returns true when written, false when the engine was canceled
     * (the partial file is then removed). Failures throw.
     */
    static boolean cut(String srcPath, String destPath, long startMs, long endMs,
                       ComposerEngine engine, VideoComposer.Listener listener) throws IOException {
        Movie source = MovieCreator.build(srcPath);
        List<Track> tracks = source.getTracks();
        try {
            if (tracks.isEmpty()) {
                throw new IOException("No track in " + srcPath);
            }
            double start = Math.max(0, startMs) / 1000.0;
            double end = endMs < 0 ? Double.MAX_VALUE : endMs / 1000.0;
            if (end <= start) {
                throw new IOException("Empty clip: " + startMs + " to " + endMs + " ms");
            }
            // Move the cut points to key frames of the first track that marks them (the video).
            for (Track track : tracks) {
                long[] sync = track.getSyncSamples();
                if (sync != null && sync.length > 0) {
                    double[] keyTimes = keyFrameTimes(track);
                    double trackEnd = seconds(track, track.getDuration());
                    double newStart = atOrBefore(keyTimes, start);
                    double newEnd = end >= trackEnd ? Double.MAX_VALUE : atOrBefore(keyTimes, end);
                    if (newEnd <= newStart) {
                        // No key frame inside the clip: end it at the next key frame instead.
                        newEnd = after(keyTimes, newStart);
                    }
                    start = newStart;
                    end = newEnd;
                    break;
                }
            }

            Movie clip = new Movie();
            clip.setMatrix(source.getMatrix());
            for (Track track : tracks) {
                long[] range = sampleRange(track, start, end);
                if (range[1] > range[0]) {
                    clip.addTrack(new ClippedTrack(track, range[0], range[1]));
                }
            }
            if (clip.getTracks().isEmpty()) {
                throw new IOException("Nothing to write between " + startMs + " and " + endMs + " ms");
            }

            Container out = new DefaultMp4Builder().build(clip);
            long total = 0;
            for (Box box : out.getBoxes()) {
                total += box.getSize();
            }
            // Like a muxer, the cutter makes no folder: a missing one fails the cut.
            File dest = new File(destPath);
            try (FileOutputStream fos = new FileOutputStream(dest)) {
                out.writeContainer(new ProgressChannel(fos.getChannel(), total, engine, listener));
            } catch (CanceledException canceled) {
                dest.delete();
                return false;
            }
            if (listener != null) {
                listener.onProgress(1.0);
            }
            return true;
        } finally {
            for (Track track : tracks) {
                try {
                    track.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static double seconds(Track track, long ticks) {
        return (double) ticks / (double) track.getTrackMetaData().getTimescale();
    }

    /** Start time in seconds of each key frame of the track, in order. */
    private static double[] keyFrameTimes(Track track) {
        long[] sync = track.getSyncSamples();
        long[] durations = track.getSampleDurations();
        double[] times = new double[sync.length];
        long ticks = 0;
        for (int i = 0; i < durations.length; i++) {
            // Sync sample numbers count from 1.
            int k = Arrays.binarySearch(sync, i + 1);
            if (k >= 0) {
                times[k] = seconds(track, ticks);
            }
            ticks += durations[i];
        }
        return times;
    }

    private static double atOrBefore(double[] times, double t) {
        double found = times[0];
        for (double time : times) {
            if (time <= t + 1e-6) {
                found = time;
            } else {
                break;
            }
        }
        return found;
    }

    private static double after(double[] times, double t) {
        for (double time : times) {
            if (time > t + 1e-6) {
                return time;
            }
        }
        return Double.MAX_VALUE;
    }

    /** [first, last) sample numbers (from 0) of the samples that start in [start, end). */
    private static long[] sampleRange(Track track, double start, double end) {
        long[] durations = track.getSampleDurations();
        long first = -1;
        long last = durations.length;
        long ticks = 0;
        double halfTick = 0.5 / track.getTrackMetaData().getTimescale();
        for (int i = 0; i < durations.length; i++) {
            double t = seconds(track, ticks);
            if (first < 0 && t >= start - halfTick) {
                first = i;
            }
            if (t >= end - halfTick) {
                last = i;
                break;
            }
            ticks += durations[i];
        }
        if (first < 0) {
            first = durations.length;
        }
        return new long[]{first, Math.max(first, last)};
    }

    /** Passes the bytes on to the file, reporting progress and stopping when canceled. */
    private static final class ProgressChannel implements WritableByteChannel {
        private final FileChannel target;
        private final long total;
        private final ComposerEngine engine;
        private final VideoComposer.Listener listener;
        private long written;
        private int lastPercent = -1;

        ProgressChannel(FileChannel target, long total, ComposerEngine engine, VideoComposer.Listener listener) {
            this.target = target;
            this.total = total;
            this.engine = engine;
            this.listener = listener;
        }

        @Override
        public int write(ByteBuffer src) throws IOException {
            if (engine.canceled) {
                throw new CanceledException();
            }
            int n = 0;
            while (src.hasRemaining()) {
                n += target.write(src);
            }
            written += n;
            if (listener != null && total > 0) {
                int percent = (int) Math.min(100, written * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgress(Math.min(1.0, (double) written / total));
                    listener.onWritten(written);
                }
            }
            return n;
        }

        @Override
        public boolean isOpen() {
            return target.isOpen();
        }

        @Override
        public void close() throws IOException {
            target.close();
        }
    }
}
