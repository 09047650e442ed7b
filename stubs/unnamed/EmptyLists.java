// Stand-in for kotlin.collections.EmptyList under the name the code uses.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    public static final List EMPTY = CollectionsKt.emptyList();
}
