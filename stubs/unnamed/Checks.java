// Stand-in for kotlin.jvm.internal.Intrinsics and androidx.core.util.Preconditions under the merged name the code uses.
package unnamed;

import androidx.core.util.Preconditions;
import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkArgument(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static void requireParam(String paramName, Object value) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
