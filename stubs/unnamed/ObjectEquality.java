// Stand-in for kotlin.jvm.internal.Intrinsics (areEqual, throwUninitializedPropertyAccessException) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectEquality {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
