// Stand-in for Kotlin's kotlin.collections.EmptySet under the name the code uses.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySetValue {
    public static final Set INSTANCE = SetsKt.emptySet();
}
