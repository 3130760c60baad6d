/*
 * Contract for contents that take a shape and return a modified shape.
 */
package animation.content;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeData;

public interface ShapeModifierContent extends Content {
    ShapeData modifyShape(ShapeData shapeData);
}
