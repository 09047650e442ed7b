// Stand-in for kotlin.jvm.internal.Intrinsics (R8 name tb1); members hand on to it in the observed argument order.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class tb1 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int b(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int c(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static void g(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
