/*
 * Decides how an OCR crop is framed from a four-point contour. It picks the four corners by
 * extreme x+y and y−x sums, averages opposite edges to fit an oriented box, then runs a chain of
 * size and angle thresholds. The result is an OcrBox holding either the axis-aligned bounds with
 * angle 0 or the fitted length, width and angle. Its final boolean is true only when a
 * non-vertical contour was rejected as unfit, near-square or barely tilted.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.List;

public abstract class ContourFitter {
    /**
     * list must hold exactly four PointF corners; null or any other size skips fitting and yields
     * the plain bounds with angle 0 and flag false. maxAngle caps the tilt that may still be
     * rotated.
     */
    public static OcrBox computeCrop(Rect bounds, List list, Orientation textOrientation, float maxAngle) {
        if (list != null && list.size() == 4) {
            int size = list.size();
            OrientedBox fitObb = null;
            if (size == 4) {
                // Top-left corner: smallest x + y
                ob1 topLeftIt = (ob1) y30.c(list).iterator();
                if (!topLeftIt.c) {
                    xc0.m();
                    return null;
                }
                int topLeft = topLeftIt.nextInt();
                if (topLeftIt.c) {
                    float best = ((PointF) list.get(topLeft)).x + ((PointF) list.get(topLeft)).y;
                    do {
                        int candidate = topLeftIt.nextInt();
                        float value = ((PointF) list.get(candidate)).x + ((PointF) list.get(candidate)).y;
                        // Strict comparisons keep the first index on ties. Example rectangle
                        // (0,0),(10,0),(10,5),(0,5): x+y gives 0,10,15,5 and y−x gives 0,−10,−5,5,
                        // so topLeft=0, bottomRight=2, topRight=1 and bottomLeft=3.
                        if (Float.compare(best, value) > 0) {
                            topLeft = candidate;
                            best = value;
                        }
                    } while (topLeftIt.c);
                }
                // Bottom-right corner: largest x + y
                ob1 bottomRightIt = (ob1) y30.c(list).iterator();
                if (!bottomRightIt.c) {
                    xc0.m();
                    return null;
                }
                int bottomRight = bottomRightIt.nextInt();
                if (bottomRightIt.c) {
                    float best = ((PointF) list.get(bottomRight)).x + ((PointF) list.get(bottomRight)).y;
                    do {
                        int candidate = bottomRightIt.nextInt();
                        float value = ((PointF) list.get(candidate)).x + ((PointF) list.get(candidate)).y;
                        if (Float.compare(best, value) < 0) {
                            bottomRight = candidate;
                            best = value;
                        }
                    } while (bottomRightIt.c);
                }
                // Top-right corner: smallest y - x
                ob1 topRightIt = (ob1) y30.c(list).iterator();
                if (!topRightIt.c) {
                    xc0.m();
                    return null;
                }
                int topRight = topRightIt.nextInt();
                if (topRightIt.c) {
                    float best = ((PointF) list.get(topRight)).y - ((PointF) list.get(topRight)).x;
                    do {
                        int candidate = topRightIt.nextInt();
                        float value = ((PointF) list.get(candidate)).y - ((PointF) list.get(candidate)).x;
                        if (Float.compare(best, value) > 0) {
                            topRight = candidate;
                            best = value;
                        }
                    } while (topRightIt.c);
                }
                // Bottom-left corner: largest y - x
                ob1 bottomLeftIt = (ob1) y30.c(list).iterator();
                if (!bottomLeftIt.c) {
                    xc0.m();
                    return null;
                }
                int bottomLeft = bottomLeftIt.nextInt();
                if (bottomLeftIt.c) {
                    float best = ((PointF) list.get(bottomLeft)).y - ((PointF) list.get(bottomLeft)).x;
                    do {
                        int candidate = bottomLeftIt.nextInt();
                        float value = ((PointF) list.get(candidate)).y - ((PointF) list.get(candidate)).x;
                        if (Float.compare(best, value) < 0) {
                            bottomLeft = candidate;
                            best = value;
                        }
                    } while (bottomLeftIt.c);
                }
                // Only fit when the four corners are distinct points
                if (m33.g(new Integer[]{Integer.valueOf(topLeft), Integer.valueOf(topRight), Integer.valueOf(bottomRight),
                        Integer.valueOf(bottomLeft)}).size() == 4) {
                    PointF topLeftPoint = (PointF) list.get(topLeft);
                    PointF topRightPoint = (PointF) list.get(topRight);
                    PointF bottomRightPoint = (PointF) list.get(bottomRight);
                    PointF bottomLeftPoint = (PointF) list.get(bottomLeft);
                    float topRightX = topRightPoint.x;
                    float topLeftX = topLeftPoint.x;
                    float bottomRightX = bottomRightPoint.x;
                    float bottomLeftX = bottomLeftPoint.x;
                    // axis averages the top and bottom edge vectors, and cross averages the left
                    // and right ones; for the rectangle example axis is (10,0) and cross is (0,5),
                    // giving lengths 10 and 5.
                    float axisX = (topRightX - topLeftX + bottomRightX - bottomLeftX) / 2.0F;
                    float topRightY = topRightPoint.y;
                    float topLeftY = topLeftPoint.y;
                    float bottomRightY = bottomRightPoint.y;
                    float bottomLeftY = bottomLeftPoint.y;
                    float axisY = (topRightY - topLeftY + bottomRightY - bottomLeftY) / 2.0F;
                    float crossX = (bottomLeftX - topLeftX + bottomRightX - topRightX) / 2.0F;
                    float crossY = (bottomLeftY - topLeftY + bottomRightY - topRightY) / 2.0F;
                    float axisLength = (float) Math.hypot(axisX, axisY);
                    float crossLength = (float) Math.hypot(crossX, crossY);
                    // If either side averages to zero length, fitObb stays null.
                    if (!(axisLength <= 0.0F) && !(crossLength <= 0.0F)) {
                        // Use the longer side as the main axis
                        if (!(axisLength >= crossLength)) {
                            float swap = crossLength;
                            crossLength = axisLength;
                            axisLength = swap;
                            axisY = crossY;
                            axisX = crossX;
                        }
                        // Folding maps any atan2 angle into (−90°, 90°], since a box's direction
                        // repeats every 180°: an axis of (−10,0) gives 180°, which becomes 0°.
                        float rawAngle = (float) Math.toDegrees(Math.atan2(axisY, axisX));
                        if (rawAngle > 90.0F) {
                            rawAngle -= 180.0F;
                        }
                        float normalizedAngle = rawAngle <= -90.0F ? rawAngle + 180.0F : rawAngle;
                        fitObb = new OrientedBox(axisLength, crossLength, normalizedAngle);
                    }
                }
            }
            // Vertical text is never rotated and never flagged, whatever was fitted.
            if (textOrientation == Orientation.VERTICAL) {
                return new OcrBox(bounds, bounds.width(), bounds.height(), 0.0f, false);
            }
            if (fitObb == null) {
                float fWidth = bounds.width();
                float fHeight = bounds.height();
                return new OcrBox(bounds, fWidth, fHeight, 0.0f, true);
            }
            float major = fitObb.major;
            float tilt = fitObb.angle;
            // Near-square boxes are not trusted for angle: a major of 11 with a minor of 10 is
            // under 12, so the bounds are used and flagged.
            if (major < fitObb.minor * 1.2f) {
                float fWidth2 = bounds.width();
                float fHeight2 = bounds.height();
                return new OcrBox(bounds, fWidth2, fHeight2, 0.0f, true);
            }
            // Tilts within 3° count as level: plain bounds, no flag.
            if (Math.abs(tilt) <= 3.0f) {
                return new OcrBox(bounds, bounds.width(), bounds.height(), 0.0f, false);
            }
            // Vertical drift across half the box length
            float rise = (major / 2.0f) * ((float) Math.sin(Math.toRadians(Math.abs(tilt))));
            // Example: a major of 100 at 5° gives a rise of 50·sin 5° ≈ 4.4, so the bounds are
            // used and flagged; at 10° the rise is ≈ 8.7 and checking continues.
            if (rise <= 6.0f) {
                float fWidth3 = bounds.width();
                float fHeight3 = bounds.height();
                return new OcrBox(bounds, fWidth3, fHeight3, 0.0f, true);
            }
            // A tilt steeper than maxAngle falls back to unflagged bounds; anything left after
            // this check uses the fitted box.
            if (Math.abs(tilt) > maxAngle) {
                return new OcrBox(bounds, bounds.width(), bounds.height(), 0.0f, false);
            }
            return new OcrBox(bounds, fitObb.major, fitObb.minor, fitObb.angle, false);
        }
        return new OcrBox(bounds, bounds.width(), bounds.height(), 0.0f, false);
    }
}
