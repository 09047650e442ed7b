// Stand-in for kotlin.jvm.internal.Intrinsics (areEqual, throwUninitializedPropertyAccessException) under the name the code uses.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderCallbackBridge70 {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
