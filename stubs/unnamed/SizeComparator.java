// Stands in for CameraX's CompareSizesByArea (camera-core, not served): sizes ordered by area, largest first when
// reverse is set (the same comparison as MultiComparator2 kind 2, which is not yet in the build).
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    public final boolean reverse;

    public SizeComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public final int compare(Object a, Object b) {
        Size size = (Size) a;
        Size size2 = (Size) b;
        int result = Long.signum((((long) size.getWidth()) * ((long) size.getHeight())) - (((long) size2.getWidth()) * ((long) size2.getHeight())));
        return this.reverse ? -result : result;
    }
}
