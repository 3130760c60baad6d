/*
 * Produces a shape's path for drawing and caches it until `b()` clears `pathValid`. `setContents`
 * hands trim paths of type SIMULTANEOUSLY to `trimPaths` and subscribes to them, so their `b()`
 * reaches this one; it also collects shape modifiers into `pathAnimation.k`. `getPath` copies the
 * value of `pathAnimation.e()`, sets even-odd fill and passes the copy to `trimPaths.apply`.
 */
package animation.content;

import android.graphics.Path;

import com.airbnb.lottie.d0_2;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class ShapeContent implements PathContent, y1.a_2.b_2 {
    public boolean pathValid;
    public final boolean hidden;
    public final Path path = new Path();
    public final d0_2 drawable;
    public final CompoundTrimPathContent trimPaths = new CompoundTrimPathContent();
    public final y1.m_2 pathAnimation;

    public ShapeContent(d0_2 drawable, com.airbnb.lottie.model.layer.a_2 layer, c2.l_2 shape) {
        this.hidden = shape.d;
        this.drawable = drawable;
        this.pathAnimation = shape.c.b();
        layer.d(this.pathAnimation);
        this.pathAnimation.a.add(this);
    }

    @Override
    public void b() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
        List<ShapeModifierContent> list3 = null;
        for (int i = 0; i < list.size(); i++) {
            Content content = list.get(i);
            // Trim paths of other types are neither collected nor treated as modifiers, since
            // TrimPathContent does not implement ShapeModifierContent.
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                this.trimPaths.addTrimPath(trimPathContent);
                trimPathContent.listeners.add(this);
            } else if (content instanceof ShapeModifierContent) {
                if (list3 == null) {
                    list3 = new ArrayList<>();
                }
                list3.add((ShapeModifierContent) content);
            }
        }
        // Stays null when the list holds no modifier.
        this.pathAnimation.k = list3;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is marked valid so it is not rebuilt until
        // `b()` runs.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path animatedPath = (Path) this.pathAnimation.e();
        // A null animated path returns the reset, empty path without setting `pathValid`, so the
        // next call tries again.
        if (animatedPath == null) {
            return this.path;
        }
        this.path.set(animatedPath);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
