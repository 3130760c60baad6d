/*
 * Holds the start, end and offset values of a trim. Each value is registered with the layer and
 * has this object added to its `a` list. `b()` forwards to every entry in `listeners`, and
 * ShapeContent joins that list in its `setContents`, so a change reaches the shapes being trimmed.
 */
package animation.content;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, y1.a_2.b_2 {
    public final boolean hidden;
    public final y1.a_2<?, Float> startAnimation;
    public final y1.a_2<?, Float> endAnimation;
    public final y1.a_2<?, Float> offsetAnimation;
    /**
     * Filled from outside this class; nothing here adds to or removes from it.
     */
    public final List<y1.a_2.b_2> listeners = new ArrayList<>();
    public final ShapeTrimPath.Type type;

    public TrimPathContent(com.airbnb.lottie.model.layer.a_2 layer, ShapeTrimPath shapeTrimPath) {
        this.hidden = shapeTrimPath.f;
        this.type = shapeTrimPath.b;
        this.startAnimation = shapeTrimPath.c.b();
        this.endAnimation = shapeTrimPath.d.b();
        this.offsetAnimation = shapeTrimPath.e.b();
        layer.d(this.startAnimation);
        layer.d(this.endAnimation);
        layer.d(this.offsetAnimation);
        this.startAnimation.a.add(this);
        this.endAnimation.a.add(this);
        this.offsetAnimation.a.add(this);
    }

    @Override
    public void b() {
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).b();
        }
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
    }
}
