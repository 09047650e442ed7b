/*
 * Compares DetectedRegion objects by the squared distance from a fixed point to the exact centre
 * of each one's box.rect; the point is set once in the constructor and read on every compare.
 */
package unnamed;

import java.util.Comparator;

// Orders regions by the squared distance of their centre from a fixed point.
public final class DistanceToPointComparator implements Comparator {
    public final float originX;
    public final float originY;

    public DistanceToPointComparator(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    @Override
    public final int compare(Object object, Object object2) {
        // The raw Comparator casts both arguments, so anything that is not a DetectedRegion throws
        // ClassCastException. Squared distances keep the same order as true distances, so no
        // square root is needed: origin (0,0) with centres (3,4) and (1,1) passes 25 and 2 to
        // compareFloats.
        DetectedRegion first = (DetectedRegion)object;
        DetectedRegion second = (DetectedRegion)object2;
        float x = this.originX;
        float y = this.originY;
        float dx = first.box.rect.exactCenterX() - x;
        float dy = first.box.rect.exactCenterY() - y;
        float dxSquared = dx * dx;
        float dySquared = dy * dy;
        Float firstDistance = Float.valueOf(dxSquared + dySquared);
        // The same locals are reused for the second region: these two hold its offsets, and the
        // next two lines square them.
        dxSquared = second.box.rect.exactCenterX() - x;
        dySquared = second.box.rect.exactCenterY() - y;
        dy = dxSquared * dxSquared;
        dx = dySquared * dySquared;
        return ComparatorUtil.compareFloats(firstDistance, Float.valueOf(dy + dx));
    }
}
