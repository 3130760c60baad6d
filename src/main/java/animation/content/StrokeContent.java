/*
 * Draws a stroke whose colour comes from `colorAnimation`, with an optional colour filter that can
 * be swapped at runtime; the rest of the drawing is left to BaseStrokeContent. The constructor
 * passes several ShapeStroke fields to the superclass, adds this object to the colour animation's
 * `a` list and registers that animation with the layer.
 */
package animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import com.airbnb.lottie.d0_2;
import com.airbnb.lottie.i0_2;
import com.airbnb.lottie.model.content.ShapeStroke;

public class StrokeContent extends BaseStrokeContent {
    public final com.airbnb.lottie.model.layer.a_2 layer;
    public final y1.a_2<Integer, Integer> colorAnimation;
    public final String name;
    public final boolean hidden;
    public y1.a_2<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(d0_2 drawable, com.airbnb.lottie.model.layer.a_2 layer, ShapeStroke shapeStroke) {
        super(drawable, layer, shapeStroke.g.b(), shapeStroke.h.b(), shapeStroke.i, shapeStroke.e, shapeStroke.f, shapeStroke.c, shapeStroke.b);
        this.layer = layer;
        this.name = shapeStroke.a;
        this.hidden = shapeStroke.j;
        this.colorAnimation = shapeStroke.d.b();
        this.colorAnimation.a.add(this);
        layer.d(this.colorAnimation);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int alpha) {
        if (this.hidden) {
            return;
        }
        // The colour is set on the inherited paint before each `super.draw`, so the base drawing
        // always uses the current value.
        this.paint.setColor(((y1.b_2) this.colorAnimation).k(((y1.b_2) this.colorAnimation).a(), ((y1.b_2) this.colorAnimation).c()));
        y1.a_2<ColorFilter, ColorFilter> filterAnimation = this.colorFilterAnimation;
        if (filterAnimation != null) {
            this.paint.setColorFilter(filterAnimation.e());
        }
        super.draw(canvas, matrix, alpha);
    }

    @Override
    public <T> void j(T property, i2.c_2 callback) {
        super.j(property, callback);
        // The superclass handles the property first; these branches then cover the colour and the
        // colour filter.
        if (property == i0_2.b) {
            this.colorAnimation.j(callback);
        } else if (property == i0_2.K) {
            y1.a_2<ColorFilter, ColorFilter> filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                // The previous filter animation is removed from `layer.w` before it is replaced,
                // so the layer does not keep it after the swap.
                this.layer.w.remove(filterAnimation);
            }
            // A null callback leaves `colorFilterAnimation` null, after which `draw` no longer
            // sets a filter on the paint.
            if (callback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new y1.r_2<>(callback, null);
            this.colorFilterAnimation.a.add(this);
            this.layer.d(this.colorFilterAnimation);
        }
    }
}
