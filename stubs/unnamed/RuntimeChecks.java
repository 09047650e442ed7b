// Stand-in for kotlin.jvm.internal.Intrinsics (areEqual, throwUninitializedPropertyAccessException, compare) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeChecks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int compareLongs(long first, long second) {
        return Intrinsics.compare(first, second);
    }
}
