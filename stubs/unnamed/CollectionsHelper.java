// Stand-in for kotlin.collections.CollectionsKt under the name the code uses; called members only.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionsHelper {
    public static final CollectionsHelper DEFAULT = new CollectionsHelper();

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
