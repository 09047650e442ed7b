// Stand-in for kotlin.collections.EmptyMap (not public in kotlin-stdlib); INSTANCE is the real one, from MapsKt.emptyMap().
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMap2 {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
