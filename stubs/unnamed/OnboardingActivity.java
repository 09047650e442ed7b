// Stand-in for kotlin.jvm.internal.Intrinsics under the R8-merged name the code uses; members hand on to it.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingActivity {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
