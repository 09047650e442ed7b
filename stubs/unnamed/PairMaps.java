// Stands in for kotlin.collections.MapsKt.toMap(Iterable<Pair>) under the name the code uses.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PairMaps {
    public static Map toMap(List pairs) {
        ArrayList<Pair<Object, Object>> real = new ArrayList<>(pairs.size());
        for (Object o : pairs) {
            KeyValue kv = (KeyValue) o;
            real.add(new Pair<>(kv.first, kv.second));
        }
        return MapsKt.toMap(real);
    }
}
