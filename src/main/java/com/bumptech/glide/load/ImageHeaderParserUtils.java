/*
 * Asks a list of header parsers, in order, for an image's orientation or type, and returns the
 * first known answer: an orientation other than -1 or a type other than UNKNOWN. Stream input is
 * marked once and reset after every parser, even when a parser throws, so each parser reads from
 * the same start. A stream without mark support is first wrapped in a
 * RecyclableBufferedInputStream built with the array pool. The ByteBuffer overload resets the
 * buffer through ByteBuffers.reset after each parser instead.
 */
package com.bumptech.glide.load;

import buffers.ByteBuffers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pools.ArrayPool;

import streams.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            // A null stream gets the same -1 as an image no parser understands.
            return -1;
        }

        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }

        // The mark stays valid for 5,242,880 bytes (5 MiB). A parser that reads further can make
        // the reset fail with an IOException.
        inputStream.mark(5242880);
        int orientation = -1;

        // An empty parser list leaves orientation at -1. A parser exception propagates only after
        // the finally block has reset the stream.
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);

            try {
                orientation = parser.getOrientation(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }

            if (orientation != -1) {
                break;
            }
        }

        return orientation;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }

        inputStream.mark(5242880);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result;

            try {
                result = parser.getType(inputStream);
            } finally {
                inputStream.reset();
            }

            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        // A null buffer gives UNKNOWN, as does a buffer no parser recognises.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result;

            try {
                result = parser.getType(byteBuffer);
            } finally {
                ByteBuffers.reset(byteBuffer);
            }

            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
