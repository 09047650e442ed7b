// Stand-in for kotlin.collections.CollectionsKt.throwIndexOverflow under the name the code uses.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionIndexChecks {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
