// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under the name the code uses.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SingletonLists {
    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }
}
