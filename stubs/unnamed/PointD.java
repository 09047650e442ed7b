// Stand-in for org.opencv.core.Point (double x, y) under the name the code uses; it is the real Point.
package unnamed;

import org.opencv.core.Point;

public final class PointD extends Point {
    public PointD(double x, double y) {
        super(x, y);
    }
}
