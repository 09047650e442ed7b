// Stand-in for a two-component double vector (x, y) under the name the code uses; like PointD it is OpenCV's Point.
package unnamed;

import org.opencv.core.Point;

public final class VectorD extends Point {
    public VectorD(double x, double y) {
        super(x, y);
    }
}
