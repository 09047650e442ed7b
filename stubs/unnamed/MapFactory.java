// Stand-in for kotlin.collections.MapsKt under the name the code uses; members hand on to it, the code's KeyValue pairs turned into kotlin.Pair.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapFactory {
    public static LinkedHashMap linkedOf(KeyValue... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return MapsKt.linkedMapOf(converted);
    }

    public static Object getOrFail(Map map, Object key) {
        return MapsKt.getValue(map, key);
    }
}
