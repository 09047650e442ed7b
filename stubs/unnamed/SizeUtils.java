// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault, merged by R8 with a size helper under the name the code uses.
package unnamed;

import android.util.Size;
import kotlin.collections.CollectionsKt;

public final class SizeUtils {
    // CameraX's SizeUtil.RESOLUTION_VGA and RESOLUTION_ZERO, the bounds of its output-size search.
    public static final Size MIN_SIZE = new Size(640, 480);
    public static final Size SMALL_SIZE = new Size(0, 0);

    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
