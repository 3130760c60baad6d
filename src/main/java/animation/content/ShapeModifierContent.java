package animation.content;

/**
 * RoundedCornersContent returns its input when nothing changes, otherwise a reused instance.
 */
public interface ShapeModifierContent extends Content {
    c2.i_2 modifyShape(c2.i_2 shapeData);
}
