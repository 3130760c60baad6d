/*
 * Base resource for drawables. The constructor rejects null, get hands out a new copy from the
 * drawable's constant state when there is one, and initialize prepares the backing bitmap of
 * bitmap and GIF drawables; subclasses supply the size, recycling and resource class.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    Objects.requireNonNull(drawable, "Argument must not be null");
    this.drawable = drawable;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without a constant state the held instance itself is returned, so every caller then shares
    // its mutable state.
    return constantState == null ? drawable : (T) constantState.newDrawable();
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      return;
    }
    bitmap.prepareToDraw();
  }
}
