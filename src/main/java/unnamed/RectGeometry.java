/*
 * Rotates boxes into a group's frame around a GroupCenter, tests nearness between boxes there,
 * clusters boxes by rotation angle and measures corner distances between rotated rectangles.
 * clusterRotations checks its parallel lists and hands them to clusterByAngle, which recurses on
 * members that do not line up with their group's pivot. For the same GroupCenter cos and sin,
 * toTransformedRect and transformedBounds turn in opposite directions, and both place integer
 * rectangles through roundToInt.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public abstract class RectGeometry {
    /** True when the box overlaps or lies within 1.5x an item's height of any item, in group space. */
    public static boolean overlapsAny(OcrBox t, GroupCenter groupCenter, ArrayList items) {
        // getClass() only forces a null check, throwing NullPointerException for a null box.
        t.getClass();
        Rect tb = toTransformedRect(t, groupCenter);
        if (!items.isEmpty()) {
            for (Object item : items) {
                Rect r = toTransformedRect((OcrBox) item, groupCenter);
                // ox and oy are positive when the boxes overlap on that axis; gx and gy are the
                // gaps, negative when the boxes overlap.
                int ox = Math.min(tb.right, r.right) - Math.max(tb.left, r.left);
                int oy = Math.min(tb.bottom, r.bottom) - Math.max(tb.top, r.top);
                int gx = Math.max(r.left - tb.right, tb.left - r.right);
                int gy = Math.max(r.top - tb.bottom, tb.top - r.bottom);
                float threshold = r.height() * 1.5f;
                // Example: item height 20 gives threshold 30; boxes spanning x 0–50 and 70–120
                // with overlapping rows have gx = 20, so this returns true.
                if ((oy > 0 && gx <= threshold) || (ox > 0 && gy <= threshold))
                    return true;
            }
        }
        return false;
    }

    public static List clusterRotations(
            ArrayList angles,
            ArrayList heights,
            ArrayList widths,
            float epsilon) {
        if (angles.size() != heights.size() || angles.size() != widths.size()) {
            OperationHelper.throwIllegalArgument("Failed requirement.");
            return null;
        }
        if (angles.isEmpty()) return EmptyList2.INSTANCE;
        for (Object angle : angles) {
            float a = ((Number) angle).floatValue();
            // The negated test also rejects NaN; exactly 90 and -90 are out of range.
            if (!(Math.abs(a) < 90f)) {
                throw new IllegalArgumentException(
                        ("angle " + a + " outside the producer band").toString());
            }
        }
        List clusters = clusterByAngle(
                CollectionUtils.toList(y30.c(angles)), angles, heights, widths, epsilon);
        return CollectionUtils.sortedWith(clusters, new ComparatorFactory(14));
    }

    /**
     * Clusters element indices by rotation angle, then splits off members that do not line up
     * with the group's pivot element and clusters those again.
     */
    public static ArrayList clusterByAngle(
            List indices,
            ArrayList angles,
            ArrayList heights,
            ArrayList widths,
            float epsilon) {
        List sortedIndices = CollectionUtils.sortedWith(indices,
                ComparatorUtil.compareBy(new IndexMapper(angles, 0), new ValueMapper(26)));

        // Start a new group when a member differs from the group's first angle by more than epsilon
        ArrayList groups = new ArrayList<>();
        // With epsilon 2, sorted angles 0, 1.5 and 3 form groups [0, 1.5] and [3], since 3 - 0
        // exceeds 2 even though 3 - 1.5 does not.
        float prevAngle = Float.NaN;
        for (Object element : sortedIndices) {
            int idx = ((Number) element).intValue();
            if (groups.isEmpty() || Math.abs(((Number) angles.get(idx)).floatValue() - prevAngle) > epsilon) {
                groups.add(y30.h(new Integer[]{ idx }));
                prevAngle = ((Number) angles.get(idx)).floatValue();
            } else {
                ((List) CollectionUtils.last(groups)).add(idx);
            }
        }

        ArrayList result = new ArrayList<>();
        for (Object element : groups) {
            List group = (List) element;
            Object pivotIndex = CollectionUtils.selectBy(group, new MultiComparator(4, new RectComparator(heights, 0)));
            // Null check on the pivot chosen with the heights comparator; a null pivot throws
            // NullPointerException.
            pivotIndex.getClass();
            int pivot = ((Number) pivotIndex).intValue();
            float clusterAngle = ((Number) angles.get(pivot)).floatValue();
            // Members whose tilted half-height exceeds 35% of their width are clustered again
            ArrayList mainGroup = new ArrayList<>();
            ArrayList splitCandidates = new ArrayList<>();
            for (Object member : group) {
                int idx = ((Number) member).intValue();
                float angleDiff = Math.abs(((Number) angles.get(idx)).floatValue() - clusterAngle);
                // Example: height 40 and a 30 degree difference give a drop of 20 × 0.5 = 10; with
                // width 20 the limit is 7 and the member splits off, with width 40 the limit is 14
                // and it stays.
                float bottomDrop = (((Number) heights.get(idx)).floatValue() / 2.0f)
                        * (float) Math.sin(Math.toRadians(angleDiff));
                // The pivot is never a split candidate, so when it belongs to the group each
                // recursive call gets fewer indices and the recursion ends.
                if (idx != pivot && bottomDrop > ((Number) widths.get(idx)).floatValue() * 0.35f) {
                    splitCandidates.add(idx);
                } else {
                    mainGroup.add(idx);
                }
            }
            if (!mainGroup.isEmpty()) {
                // Each cluster keeps a copy of its indices and takes the pivot's angle rather than
                // an average.
                result.add(new RotationCluster(CollectionUtils.copyToList(mainGroup), clusterAngle));
            }
            if (!splitCandidates.isEmpty()) {
                result.addAll(clusterByAngle(splitCandidates, angles, heights, widths, epsilon));
            }
        }
        return result;
    }

    public static Rect toTransformedRect(OcrBox obox, GroupCenter t) {
        obox.getClass();
        t.getClass();
        Rect rect = obox.bounds;
        float[] fArr = {rect.exactCenterX(), rect.exactCenterY()};
        float t2 = t.centerX;
        float t3 = t.centerY;
        float s = t.cos;
        float c = t.sin;
        float dx = fArr[0] - t2;
        float dy = fArr[1] - t3;
        // s holds t.cos and c holds t.sin, so the center maps to x' = dx·cos + dy·sin and y' =
        // −dx·sin + dy·cos around the group center.
        float dx2 = (dx * s) + (dy * c) + t2;
        float dy2 = (dx * (-c)) + (dy * s) + t3;
        int roundToInt = roundToInt(obox.orientedWidth);
        if (roundToInt < 1) {
            roundToInt = 1;
        }
        int roundToInt2 = roundToInt(obox.orientedHeight);
        if (roundToInt2 < 1) {
            roundToInt2 = 1;
        }
        // Example: center (110, 100), group center (100, 100), cos 0, sin 1 gives rotated center
        // (100, 90); an oriented size of 20.4 × 9.6 rounds to 20 × 10, giving Rect(90, 85, 110,
        // 95).
        int roundToInt3 = roundToInt(dx2 - (roundToInt / 2.0f));
        int roundToInt4 = roundToInt(dy2 - (roundToInt2 / 2.0f));
        return new Rect(roundToInt3, roundToInt4, roundToInt3 + roundToInt, roundToInt4 + roundToInt2);
    }

    public static int roundToInt(float f) {
        // Rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        return (int) ((float) Math.floor(f + 0.5f));
    }

    public static int roundToPixel(float f) {
        return roundToInt(f);
    }

    /** Corner of the rect (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), rotated about its center. */
    public static Pair2 cornerPoint(
            Rect rect,
            float rotationDegrees,
            float orientedW,
            float orientedH,
            int corner) {
        float cx = rect.exactCenterX();
        float cy = rect.exactCenterY();
        // Oriented sizes are used only for a rotated rect when they are positive; otherwise the
        // rect's own width and height are used.
        float w = orientedW > 0f && rotationDegrees != 0f ? orientedW : rect.width();
        float h = orientedH > 0f && rotationDegrees != 0f ? orientedH : rect.height();
        // A negative corner acts like corner 1 and a corner above 3 like corner 2.
        float dx = (corner == 0 || corner == 3 ? -w : w) / 2f;
        float dy = (corner < 2 ? -h : h) / 2f;
        if (rotationDegrees == 0f) return new Pair2(cx + dx, cy + dy);
        double rad = Math.toRadians(rotationDegrees);
        float c = (float) Math.cos(rad);
        float s = (float) Math.sin(rad);
        // Rotates the corner offset by rotationDegrees; since y grows downward in Android view
        // coordinates, positive angles turn clockwise on screen.
        return new Pair2(cx + (dx * c) - (dy * s), cy + (dx * s) + (dy * c));
    }

    public static float maxCornerDistance(
            Rect a,
            float angleA,
            float orientedWA,
            float orientedHA,
            Rect b,
            float angleB,
            float orientedWB,
            float orientedHB) {
        a.getClass();
        b.getClass();
        float maxDist = 0f;
        // Corners are paired by index, so the result is the largest shift of a matching corner and
        // is 0 only when all four coincide.
        for (int i = 0; i < 4; i++) {
            Pair2 cornerA = cornerPoint(a, angleA, orientedWA, orientedHA, i);
            float ax = ((Number) cornerA.first).floatValue(), ay = ((Number) cornerA.second).floatValue();
            Pair2 cornerB = cornerPoint(b, angleB, orientedWB, orientedHB, i);
            float bx = ((Number) cornerB.first).floatValue(), by = ((Number) cornerB.second).floatValue();
            float dist = (float) Math.hypot(ax - bx, ay - by);
            if (dist > maxDist) maxDist = dist;
        }
        return maxDist;
    }

    /** Axis-aligned bounds of the rect after rotating it about the group center. */
    public static Rect transformedBounds(Rect rect, GroupCenter t) {
        t.getClass();
        float t2 = t.centerX;
        float t3 = t.centerY;
        float s = t.cos;
        float c = t.sin;
        float[] fArr2 = {rect.exactCenterX(), rect.exactCenterY()};

        float dx2 = fArr2[0] - t2;
        float dy2 = fArr2[1] - t3;
        // Turns the opposite way from toTransformedRect: x' = dx·cos − dy·sin and y' = dx·sin +
        // dy·cos around the group center.
        float fA3 = (dx2 * s) + t2 - (dy2 * c);
        float fA4 = (dy2 * s) + ((dx2 * c) + t3);

        float absCos = Math.abs(s);
        float absSin = Math.abs(c);
        // Size of the axis-aligned box around the rotated rect: a 100 × 20 rect gives 20 × 100 at
        // cos 0, sin 1, and about 84.9 × 84.9, rounded up to 85 × 85, at 45 degrees.
        float w = (rect.width() * absCos) + (rect.height() * absSin);
        float h = (rect.width() * absSin) + (rect.height() * absCos);

        int displayW = (int) (float) Math.floor(w) + (w > ((float) Math.floor(w)) ? 1 : 0);
        if (displayW < 1) displayW = 1;
        int displayH = (int) (float) Math.floor(h) + (h > ((float) Math.floor(h)) ? 1 : 0);
        if (displayH < 1) displayH = 1;

        int left = roundToInt(fA3 - (displayW / 2.0f));
        int top = roundToInt(fA4 - (displayH / 2.0f));
        return new Rect(left, top, left + displayW, top + displayH);
    }
}
