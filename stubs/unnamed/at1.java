// Stand-in for kotlin.collections.MapsKt (R8 name at1); members hand on to it, the code's pairs turned into kotlin.Pair.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class at1 {
    public static Object c(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    public static LinkedHashMap d(Object... pairs) {
        return MapsKt.linkedMapOf(Pair2.toKotlinPairs(pairs));
    }

    public static int e(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map f(Object... pairs) {
        return MapsKt.mapOf(Pair2.toKotlinPairs(pairs));
    }

    public static LinkedHashMap g(Map map, Map other) {
        return (LinkedHashMap) MapsKt.plus(map, other);
    }
}
