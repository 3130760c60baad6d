/*
 * Rounds the sharp corners of a shape. Each sharp vertex is replaced by two vertices joined by a
 * cubic curve, and the amount of rounding is read from `radius.e()`. The constructor registers the
 * radius with the layer and adds this object to `radius.a`, and `b()` invalidates the drawable.
 * `modifyShape` first counts how many vertices the result needs. It then fills a cached shape of
 * exactly that size, which is reused across calls while the count stays the same.
 */
package animation.content;

import android.graphics.PointF;

import com.airbnb.lottie.d0_2;

import java.util.ArrayList;
import java.util.List;

public class RoundedCornersContent implements ShapeModifierContent, y1.a_2.b_2 {
    public final d0_2 drawable;
    /**
     * Reused output of modifyShape, reallocated only when the needed vertex count changes. Every
     * caller gets the same object back, and its contents are overwritten on the next call.
     */
    public c2.i_2 cachedShape;
    public final y1.a_2<Float, Float> radius;

    public RoundedCornersContent(d0_2 drawable, com.airbnb.lottie.model.layer.a_2 layer, c2.h_2 roundedCorners) {
        this.drawable = drawable;
        this.radius = roundedCorners.b.b();
        layer.d(this.radius);
        this.radius.a.add(this);
    }

    @Override
    public void b() {
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> list, List<Content> list2) {
    }

    /**
     * Remainder that takes the sign of the divisor, used to wrap curve indexes around a list.
     * Example: for floorMod(-1, 4), -1 / 4 truncates to 0, the signs differ and 4 * 0 != -1, so
     * the quotient becomes -1 and the result is -1 - (-4) = 3, the last index. A zero divisor
     * throws ArithmeticException, but the callers here pass only list sizes of at least three.
     */
    public static int floorMod(int i, int i2) {
        int i3 = i / i2;
        if ((i ^ i2) < 0 && i2 * i3 != i) {
            i3--;
        }
        return i - (i2 * i3);
    }

    @Override
    public c2.i_2 modifyShape(c2.i_2 startShape) {
        List<a2.a_2> startCurves = startShape.a;
        // Shapes with two or fewer curves come back unchanged, which also keeps every floorMod
        // divisor below at three or more.
        if (startCurves.size() <= 2) {
            return startShape;
        }
        float roundedness = this.radius.e().floatValue();
        // A radius of exactly 0 returns the input object itself rather than the cached shape.
        if (roundedness == 0.0F) {
            return startShape;
        }
        // Count the vertices of the result: every sharp corner becomes two vertices.
        List<a2.a_2> curves = startShape.a;
        boolean closed = startShape.c;
        int index = curves.size() - 1;
        int vertexCount = 0;
        int previousIndex;
        for (; index >= 0; index = previousIndex) {
            a2.a_2 current = curves.get(index);
            previousIndex = index - 1;
            a2.a_2 previous = curves.get(floorMod(previousIndex, curves.size()));
            PointF vertex;
            // For an open shape the first vertex has no previous curve to end at, so the shape's
            // start point `b` is used, and it also serves as its own in point.
            if (index == 0 && !closed) {
                vertex = startShape.b;
            } else {
                vertex = previous.c;
            }
            PointF inPoint = index == 0 && !closed ? vertex : previous.b;
            PointF outPoint = current.a;
            // True for the first and last vertex of an open shape; those vertices are counted once
            // even if they look sharp.
            boolean isEndOfCurve = !startShape.c && (index == 0 || index == curves.size() - 1);
            // A corner counts as sharp only when both neighbouring control points coincide with
            // the vertex. Example: a closed square of four curves whose control points all sit on
            // the corners gives 4 × 2 = 8 vertices.
            if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                vertexCount += 2;
            } else {
                vertexCount++;
            }
        }
        c2.i_2 cached = this.cachedShape;
        // A new list is built only when the cached one has a different size. Its curves start
        // blank, and the loop below writes every point of every slot.
        if (cached == null || cached.a.size() != vertexCount) {
            ArrayList<a2.a_2> newCurves = new ArrayList<>(vertexCount);
            for (int i = 0; i < vertexCount; i++) {
                newCurves.add(new a2.a_2());
            }
            this.cachedShape = new c2.i_2(new PointF(0.0F, 0.0F), false, newCurves);
        }
        c2.i_2 modifiedShape = this.cachedShape;
        modifiedShape.c = closed;
        PointF initialPoint = startShape.b;
        modifiedShape.a(initialPoint.x, initialPoint.y);
        List<a2.a_2> modifiedCurves = modifiedShape.a;
        boolean isClosed = startShape.c;
        int modifiedCurvesIndex = 0;
        // The second pass must classify corners exactly as the counting loop did, because
        // `modifiedCurvesIndex` advances by two per sharp corner and by one otherwise; any
        // disagreement would push the index off the end of the cached list. Each result curve gets
        // its `a` point in one iteration and its `b` and `c` points in the next. At i = 0,
        // floorMod(-1, size) writes the `b` and `c` of the last result curve.
        for (int i = 0; i < startCurves.size(); i++) {
            a2.a_2 startCurve = startCurves.get(i);
            a2.a_2 previousCurve = startCurves.get(floorMod(i - 1, startCurves.size()));
            a2.a_2 previousPreviousCurve = startCurves.get(floorMod(i - 2, startCurves.size()));
            PointF vertex;
            if (i == 0 && !isClosed) {
                vertex = startShape.b;
            } else {
                vertex = previousCurve.c;
            }
            PointF inPoint = i == 0 && !isClosed ? vertex : previousCurve.b;
            PointF outPoint = startCurve.a;
            PointF previousVertex = previousPreviousCurve.c;
            PointF nextVertex = startCurve.c;
            boolean isEndOfCurve = !startShape.c && (i == 0 || i == startCurves.size() - 1);
            if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                float dxToPreviousVertex = vertex.x - previousVertex.x;
                float dyToPreviousVertex = vertex.y - previousVertex.y;
                float dxToNextVertex = nextVertex.x - vertex.x;
                float dyToNextVertex = nextVertex.y - vertex.y;
                float distanceToPrevious = (float) Math.hypot(dxToPreviousVertex, dyToPreviousVertex);
                float distanceToNext = (float) Math.hypot(dxToNextVertex, dyToNextVertex);
                // Each corner may use at most half of each adjacent edge. Example: roundedness 10
                // on an edge of length 40 gives 0.25, while on an edge of length 15 it gives
                // 0.667, which is capped to 0.5. A zero-length edge divides by zero, giving
                // Infinity for a positive roundedness, and the cap turns that into 0.5 as well.
                float previousFraction = Math.min(roundedness / distanceToPrevious, 0.5F);
                float nextFraction = Math.min(roundedness / distanceToNext, 0.5F);
                float vertexX = vertex.x;
                float newVertex1X = x.e_2.a(previousVertex.x, vertexX, previousFraction, vertexX);
                float vertexY = vertex.y;
                float newVertex1Y = x.e_2.a(previousVertex.y, vertexY, previousFraction, vertexY);
                float newVertex2X = x.e_2.a(nextVertex.x, vertexX, nextFraction, vertexX);
                float newVertex2Y = x.e_2.a(nextVertex.y, vertexY, nextFraction, vertexY);
                // 0.5519 places the control points so the cubic curve approximates a circular arc
                float newVertex1OutPointX = newVertex1X - (newVertex1X - vertexX) * 0.5519F;
                float newVertex1OutPointY = newVertex1Y - (newVertex1Y - vertexY) * 0.5519F;
                float newVertex2InPointX = newVertex2X - (newVertex2X - vertexX) * 0.5519F;
                float newVertex2InPointY = newVertex2Y - (newVertex2Y - vertexY) * 0.5519F;
                // The result curve before this slot now ends at the first new vertex, with its `b`
                // point placed on that vertex.
                a2.a_2 previousCurveData = modifiedCurves.get(floorMod(modifiedCurvesIndex - 1, modifiedCurves.size()));
                a2.a_2 currentCurveData = modifiedCurves.get(modifiedCurvesIndex);
                previousCurveData.b.set(newVertex1X, newVertex1Y);
                previousCurveData.c.set(newVertex1X, newVertex1Y);
                // At the first start curve, the first new vertex is also passed to
                // `modifiedShape.a`, after the start point passed above.
                if (i == 0) {
                    modifiedShape.a(newVertex1X, newVertex1Y);
                }
                currentCurveData.a.set(newVertex1OutPointX, newVertex1OutPointY);
                modifiedCurvesIndex++;
                // The slot after this one starts its `a` point at the second new vertex; the
                // increment after the branch then moves past that slot as well.
                a2.a_2 nextCurveData = modifiedCurves.get(modifiedCurvesIndex);
                currentCurveData.b.set(newVertex2InPointX, newVertex2InPointY);
                currentCurveData.c.set(newVertex2X, newVertex2Y);
                nextCurveData.a.set(newVertex2X, newVertex2Y);
            } else {
                // Corners that are not sharp copy the original points straight across, using one
                // slot per start curve.
                a2.a_2 previousCurveData = modifiedCurves.get(floorMod(modifiedCurvesIndex - 1, modifiedCurves.size()));
                a2.a_2 currentCurveData = modifiedCurves.get(modifiedCurvesIndex);
                PointF previousControlPoint2 = previousCurve.b;
                previousCurveData.b.set(previousControlPoint2.x, previousControlPoint2.y);
                PointF previousCurveVertex = previousCurve.c;
                previousCurveData.c.set(previousCurveVertex.x, previousCurveVertex.y);
                PointF startControlPoint1 = startCurve.a;
                currentCurveData.a.set(startControlPoint1.x, startControlPoint1.y);
            }
            modifiedCurvesIndex++;
        }
        return modifiedShape;
    }
}
