// Stand-in for kotlin.collections.MapsKt.toMap(Iterable<Pair>) under another name the code uses; hands on to PairMaps.
package unnamed;

import java.util.List;
import java.util.Map;

public final class MapsHelper {
    public static Map toMap(List pairs) {
        return PairMaps.toMap(pairs);
    }
}
