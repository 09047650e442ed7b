// Stand-in for kotlin.collections.MapsKt.mapCapacity under the name the code uses.
package unnamed;

import kotlin.collections.MapsKt;

public final class CapacityMath {
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
