/*
 * Small map builders and helpers in the style of Kotlin's standard map functions. Builders size a
 * LinkedHashMap with mapCapacity, so insertion order is kept, and empty inputs return the shared
 * EmptyMap instance. toMap and copyOrSingleton also return an immutable singleton map for exactly
 * one entry.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import android.util.Pair;

public abstract class MapsKt {

    public static MapBuilder toMutableMap(Map map) {
        // Precondition: map must be a MapBuilder, or the cast throws ClassCastException.
        return ((MapBuilder) map).build();
    }

    public static MapBuilder createMutableMap() {
        return new MapBuilder();
    }

    public static Object getOrFail(Map map, Object obj) {
        Object obj2 = map.get(obj);
        // containsKey separates a key mapped to null, which returns null, from an absent key,
        // which throws.
        if (obj2 != null || map.containsKey(obj)) {
            return obj2;
        }
        throw new NoSuchElementException("Key " + obj + " is missing in the map.");
    }

    public static LinkedHashMap linkedMapOf(Pair... pairArr) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairArr.length));
        putAllPairs(linkedHashMap, pairArr);
        return linkedHashMap;
    }

    /**
     * Capacity that holds i entries under the default 0.75 load factor without a resize: 2 gives
     * 3, 10 gives 14 (10/0.75 + 1 = 14.33, truncated), and from 2^30 on it caps at
     * Integer.MAX_VALUE; negative values pass through unchanged.
     */
    public static int mapCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(Pair... pairArr) {
        // Duplicate keys keep the later value at the first key's position.
        if (pairArr.length <= 0) {
            return EmptyMap.INSTANCE;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairArr.length));
        putAllPairs(linkedHashMap, pairArr);
        return linkedHashMap;
    }

    // The same for the kotlin.Pair stand-in Pair2.
    public static Map mapOf(Pair2... pairArr) {
        if (pairArr.length <= 0) {
            return EmptyMap.INSTANCE;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairArr.length));
        for (Pair2 pair : pairArr) {
            linkedHashMap.put(pair.first, pair.second);
        }
        return linkedHashMap;
    }

    public static LinkedHashMap plusMap(Map map, Map map2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap(map);
        // Entries of map2 override equal keys from map, and neither input is changed.
        linkedHashMap.putAll(map2);
        return linkedHashMap;
    }

    public static final void putAllPairs(AbstractMap abstractMap, Pair[] pairArr) {
        for (Pair pair : pairArr) {
            abstractMap.put(pair.first, pair.second);
        }
    }

    public static Map toMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(arrayList.size()));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                linkedHashMap.put(pair.first, pair.second);
            }
            return linkedHashMap;
        }
        Pair pair2 = (Pair) arrayList.get(0);
        // Collections.singletonMap is immutable, so callers must not write to a one-entry result,
        // nor to EmptyMap.
        Map singletonMap = Collections.singletonMap(pair2.first, pair2.second);
        return singletonMap;
    }

    public static Map copyOrSingleton(LinkedHashMap linkedHashMap) {
        int size = linkedHashMap.size();
        if (size == 0) {
            return EmptyMap.INSTANCE;
        }
        if (size != 1) {
            // Two or more entries are copied, so later changes to the argument do not show in the
            // result.
            return new LinkedHashMap(linkedHashMap);
        }
        Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singletonMap;
    }
}
