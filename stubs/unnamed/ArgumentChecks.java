// Stands in for androidx.core.util.Preconditions.checkArgument(boolean, Object) under the shrunk name (arguments swapped).
package unnamed;

import androidx.core.util.Preconditions;

public final class ArgumentChecks {
    public static void check(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }
}
