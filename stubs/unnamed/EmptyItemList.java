// Stand-in for kotlin.collections.EmptyList under the name the code uses; INSTANCE is the real EmptyList.INSTANCE.
package unnamed;

import kotlin.collections.EmptyList;

public final class EmptyItemList {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
}
