// Stands in for androidx.core.util.Preconditions (R8 name n06): a = checkArgument(expression, message),
// b = checkArgument(expression), e = checkState(expression, message).
package unnamed;

import androidx.core.util.Preconditions;

public final class n06 {
    public static void a(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void b(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void e(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
