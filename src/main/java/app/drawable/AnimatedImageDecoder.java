/*
 * Turns animated image data into a playable drawable resource. The two nested ResourceDecoder
 * classes share one AnimatedImageDecoder. Their handles methods check the header with the shared
 * parsers and accept only the types isAnimatedType allows. Their decode methods build an
 * ImageDecoder source and pass it to the outer decode, which wraps the result in
 * AnimatedImageResource. The ByteBuffer path decodes the buffer directly, while the stream path
 * first reads the whole stream into a ByteBuffer.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import support.BitmapUtil;
import support.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import load.Options;
import load.ResourceDecoder;
import engine.Resource;
import pool.ArrayPool;
import imagedecoder.DecodeListener;

/**
 * Decodes animated WebP (and, from API 31, AVIF) images to an
 * {@link android.graphics.drawable.AnimatedImageDrawable} using {@link ImageDecoder}, with separate
 * decoders for ByteBuffer and InputStream sources.
 */
public final class AnimatedImageDecoder {
  /**
   * Both nested decoders pass these header parsers to ImageHeaderParserUtils to detect the image
   * type.
   */
  public final List<ImageHeaderParser> parsers;
  /**
   * Only the stream path uses this pool, while it reads the header.
   */
  public final ArrayPool arrayPool;

  public AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public Resource<Drawable> decode(
      ImageDecoder.Source source, int width, int height, Options options) throws IOException {
    // DecodeListener receives the requested width, height and options for the platform decode.
    Drawable result = ImageDecoder.decodeDrawable(source, new DecodeListener(width, height, options));
    // Any result that is not an AnimatedImageDrawable fails with an IOException instead of being
    // wrapped.
    if (result instanceof AnimatedImageDrawable) {
      return new AnimatedImageResource((AnimatedImageDrawable) result);
    } else {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + result);
    }
  }

  public final boolean isAnimatedType(ImageHeaderParser.ImageType type) {
    // ANIMATED_WEBP is accepted on every API level and ANIMATED_AVIF only from API 31 (S); every
    // other type yields false.
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    public final AnimatedImageDecoder decoder;

    public ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(ByteBuffer data, Options options) throws IOException {
      return decoder.isAnimatedType(ImageHeaderParserUtils.getType(decoder.parsers, data));
    }

    @Override
    public Resource<Drawable> decode(
        ByteBuffer data, int width, int height, Options options)
        throws IOException {
      ImageDecoder.Source source = ImageDecoder.createSource(data);
      return decoder.decode(source, width, height, options);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    public final AnimatedImageDecoder decoder;

    public StreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean handles(InputStream data, Options options) throws IOException {
      return decoder.isAnimatedType(
          ImageHeaderParserUtils.getType(decoder.parsers, data, decoder.arrayPool));
    }

    @Override
    public Resource<Drawable> decode(
        InputStream data, int width, int height, Options options)
        throws IOException {
      // The full stream is read into memory first, so the source is built from a ByteBuffer, the
      // same way ByteBufferDecoder builds it.
      ByteBuffer byteBuffer = StreamUtils.toByteBuffer(data);
      ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
      return decoder.decode(source, width, height, options);
    }
  }

  public static final class AnimatedImageResource implements Resource<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedImageResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public Drawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Estimated as intrinsic width times height times the ARGB_8888 bytes per pixel from
      // BitmapUtil, then doubled; at 4 bytes per pixel, a 100 by 50 animation reports 40000.
      int size = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
      size *= BitmapUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888);
      size *= 2;
      return size;
    }

    @Override
    public void recycle() {
      // Stops playback and drops the animation callbacks; the drawable stays referenced by the
      // field.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
