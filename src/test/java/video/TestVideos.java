/*
 * Writes MP4 files for the splitter tests by adding two MadeUpTrack instances to an mp4parser
 * Movie and serialising it with DefaultMp4Builder. The video track has seconds×4 samples of 250 ms
 * with a sync table marking every fourth sample, so clip cuts can fall on whole seconds. The audio
 * track has seconds×10 samples of 100 ms and no sync table. Both tracks therefore last exactly the
 * requested number of seconds. Every sample is 32 bytes holding its index, and all samples share
 * their track's single sample entry.
 */
package video;

import org.mp4parser.Container;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.muxer.AbstractTrack;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.builder.DefaultMp4Builder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Writes small MP4 files for the splitter tests with org.mp4parser: a video track of 4 frames a
 * second with a key frame every second (tiny made-up frames: the splitter cuts the container and
 * never decodes them) and an audio track of 10 frames a second.
 */
final class TestVideos {

    /**
     * Only the static writer is used; the class is never instantiated.
     */
    private TestVideos() {
    }

    /** An MP4 of the given length (whole seconds) and picture size at file. */
    static File writeMp4(File file, int seconds, int width, int height) throws IOException {
        // Creates the folder, for example Movies or Hidden, on first use; mkdirs' result is not
        // checked.
        file.getParentFile().mkdirs();
        Movie movie = new Movie();
        // For 25 seconds: 100 samples × 250 ms = 25000 ms, with key frames at samples 1, 5, 9 and
        // so on, one per second.
        movie.addTrack(new MadeUpTrack("vide", seconds * 4, 250, 4, width, height));
        // For 25 seconds: 250 samples × 100 ms = 25000 ms, the same length as the video track.
        movie.addTrack(new MadeUpTrack("soun", seconds * 10, 100, 1, 0, 0));
        // build turns the tracks into the box tree, which is then written to the file through its
        // channel.
        Container container = new DefaultMp4Builder().build(movie);
        try (FileOutputStream out = new FileOutputStream(file)) {
            container.writeContainer(out.getChannel());
        }
        // Returns the same file, so callers can chain it, for example to read its absolute path.
        return file;
    }

    /** A track of equal samples, timescale 1000 (ms), key frame every keyEvery samples. */
    private static final class MadeUpTrack extends AbstractTrack {
        /**
         * Chooses the sample entry type and whether a sync table is reported.
         */
        private final String handler;
        /**
         * One duration per sample, in timescale units, which here are milliseconds.
         */
        private final long[] durations;
        /**
         * Sync sample numbers are 1-based, as MP4 sync tables count samples from 1.
         */
        private final long[] sync;
        private final List<Sample> samples = new ArrayList<>();
        private final TrackMetaData meta = new TrackMetaData();
        /**
         * The single entry every sample refers to and the only one getSampleEntries returns.
         */
        private final SampleEntry entry;

        /**
         * width and height are used only for the "vide" handler; audio passes 0, 0.
         */
        MadeUpTrack(String handler, int count, long sampleMs, int keyEvery, int width, int height) {
            super(handler);
            this.handler = handler;
            if ("vide".equals(handler)) {
                // An mp4v visual entry sized to the picture, with data reference index 1, the
                // first data reference.
                VisualSampleEntry v = new VisualSampleEntry("mp4v");
                v.setWidth(width);
                v.setHeight(height);
                v.setDataReferenceIndex(1);
                entry = v;
                meta.setWidth(width);
                meta.setHeight(height);
            } else {
                // Describes mono 16-bit audio at 8000 Hz; the sample bytes do not follow this
                // format.
                AudioSampleEntry a = new AudioSampleEntry("mp4a");
                a.setChannelCount(1);
                a.setSampleSize(16);
                a.setSampleRate(8000);
                a.setDataReferenceIndex(1);
                entry = a;
                meta.setVolume(1f);
            }
            // A timescale of 1000 makes the durations read as milliseconds.
            meta.setTimescale(1000);
            meta.setLanguage("eng");
            durations = new long[count];
            List<Long> keys = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                durations[i] = sampleMs;
                // With keyEvery 4, i = 0, 4 and 8 give sync entries 1, 5 and 9. With keyEvery 1
                // every index would qualify, but audio never reports its table.
                if (i % keyEvery == 0) {
                    keys.add((long) i + 1);
                }
                // Bytes 0 and 1 carry the low and high bytes of i, so sample contents differ from
                // sample to sample.
                byte[] bytes = new byte[32];
                bytes[0] = (byte) i;
                bytes[1] = (byte) (i >> 8);
                samples.add(new SampleImpl(ByteBuffer.wrap(bytes), entry));
            }
            // Unboxes the key list into the long[] the track API returns.
            sync = new long[keys.size()];
            for (int i = 0; i < sync.length; i++) {
                sync[i] = keys.get(i);
            }
        }

        @Override
        public List<SampleEntry> getSampleEntries() {
            return Collections.singletonList(entry);
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public long[] getSyncSamples() {
            // Audio returns null and so carries no sync table, which the MP4 format reads as every
            // sample being a sync sample.
            return "vide".equals(handler) ? sync : null;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return meta;
        }

        @Override
        public String getHandler() {
            return handler;
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        /**
         * Samples live in memory, so there is nothing to release.
         */
        @Override
        public void close() {
        }
    }
}
