// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areSame(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
