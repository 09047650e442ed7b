// Stand-in for kotlin.collections.MapsKt under the name the code uses; members hand on to it, the code's pairs turned into kotlin.Pair.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class MapUtils {
    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map mapOf(Object... pairs) {
        return MapsKt.mapOf(Pair2.toKotlinPairs(pairs));
    }

    public static LinkedHashMap linkedMapOf(Object... pairs) {
        return MapsKt.linkedMapOf(Pair2.toKotlinPairs(pairs));
    }

    public static Map fromPairs(Object[] pairs) {
        return MapsKt.mapOf(Pair2.toKotlinPairs(pairs));
    }

    public static Map toMap(Iterable pairs) {
        ArrayList converted = new ArrayList();
        for (Object pair : pairs) {
            converted.add(Pair2.toKotlinPair(pair));
        }
        return MapsKt.toMap(converted);
    }

    public static void putAll(Map map, Object[] pairs) {
        MapsKt.putAll(map, Pair2.toKotlinPairs(pairs));
    }

    public static Map merge(Map map, Map other) {
        return MapsKt.plus(map, other);
    }

    public static Map plus(Map map, Object pair) {
        return MapsKt.plus(map, Pair2.toKotlinPair(pair));
    }

    public static Object getValue(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    public static Object getOrFail(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }

    public static Object getOrThrow(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
