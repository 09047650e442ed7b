// Stand-in for kotlin.collections.EmptySet (not public in kotlin-stdlib); INSTANCE is the real one, from SetsKt.emptySet().
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class EmptySet2 {
    public static final Set INSTANCE = SetsKt.emptySet();
}
