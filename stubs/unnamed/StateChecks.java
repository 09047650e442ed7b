// Stand-in for androidx.core.util.Preconditions.checkState (shrunk, message first) under the name the code uses.
package unnamed;

import androidx.core.util.Preconditions;

public final class StateChecks {
    public static void check(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
