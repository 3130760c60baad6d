/*
 * Passes an already built Drawable straight through: it accepts every input and wraps a non-null
 * drawable in SimpleDrawableResource, returning null for a null one.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

  @Override
  public boolean handles(Drawable source, Options options) {
    return true;
  }

  @Override
  public Resource<Drawable> decode(Drawable source, int width, int height,
      Options options) {
    return source != null ? new SimpleDrawableResource(source) : null;
  }

}
