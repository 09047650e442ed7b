// Stand-in for kotlin.collections.MapsKt.getValue under the name the code uses.
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapLookups {
    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
