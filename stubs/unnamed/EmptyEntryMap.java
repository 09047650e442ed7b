// Stand-in for kotlin.collections.EmptyMap (internal to the stdlib) under the name the code uses.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyEntryMap {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
