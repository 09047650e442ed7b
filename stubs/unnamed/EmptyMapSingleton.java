// Stand-in for kotlin.collections.EmptyMap under the name the code uses; the field is the real empty map
// (MapsKt.emptyMap() hands out EmptyMap.INSTANCE, whose class is not public).
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapSingleton {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
