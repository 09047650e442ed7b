// Stand-in for kotlin.collections.EmptySet under the name the code uses; INSTANCE and EMPTY are the real EmptySet.INSTANCE.
package unnamed;

import kotlin.collections.EmptySet;

public final class EmptySets {
    public static final EmptySet INSTANCE = EmptySet.INSTANCE;
    public static final EmptySet EMPTY = EmptySet.INSTANCE;
}
