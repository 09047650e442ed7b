// Stand-in for kotlin.collections.CollectionsKt.getOrNull(List, int) under the name the code uses.
package unnamed;

import java.util.List;

public final class ListAccess {
    public static Object getOrNull(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
