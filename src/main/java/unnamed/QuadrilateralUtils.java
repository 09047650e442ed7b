/*
 * Geometry helpers for four-corner shapes. orderCorners takes the first and last corners of two
 * different sort orders. isNearRectangular uses that order to compare opposite side lengths.
 */
package unnamed;

import java.util.List;

public abstract class QuadrilateralUtils {
    public static double distance(Vertex a, Vertex b) {
        double dx = a.x - b.x;
        double dy = a.y - b.y;
        // Math.hypot gives the Euclidean length without overflow in the intermediate squares.
        return Math.hypot(dx, dy);
    }

    public static Vertex[] orderCorners(Vertex[] corners) {
        List rows = ArrayUtils.sortedWith(corners, new ComparatorFactory(12));
        List cols = ArrayUtils.sortedWith(corners, new ComparatorFactory(13));

        // The result is first-by-rows, first-by-cols, last-by-rows, last-by-cols. The same vertex
        // can fill more than one slot.
        return new Vertex[]{(Vertex) CollectionUtils.first(rows), (Vertex) CollectionUtils.first(cols), (Vertex) CollectionUtils.last(rows), (Vertex) CollectionUtils.last(cols)};
    }

    public static boolean isNearRectangular(Vertex[] corners) {
        Vertex[] ordered = QuadrilateralUtils.orderCorners(corners);
        double widthTop = QuadrilateralUtils.distance(ordered[0], ordered[1]);
        double widthBottom = QuadrilateralUtils.distance(ordered[3], ordered[2]);
        double heightLeft = QuadrilateralUtils.distance(ordered[0], ordered[3]);
        double heightRight = QuadrilateralUtils.distance(ordered[1], ordered[2]);
        // True only when the longer of sides 0-3 and 1-2 exceeds 1.5 times the longer of sides 0-1
        // and 3-2. For example, widths of 100 and 90 with heights of 160 and 140 give 160 > 150,
        // so the result is true.
        return Math.max(heightLeft, heightRight) > Math.max(widthTop, widthBottom) * 1.5;
    }
}
