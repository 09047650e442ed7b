// Stand-in for kotlin.collections.EmptyMap (R8 name mp0; not public in kotlin-stdlib); a is the real one, from MapsKt.emptyMap().
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class mp0 {
    public static final Map a = MapsKt.emptyMap();
}
