// Stand-in for R8's throw outlines (AssertionError, NoWhenBranchMatchedException, IllegalArgumentException) under the name the code uses.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorReporter {
    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void reportUnhandled() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void warn(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(prefix + value, cause);
    }
}
