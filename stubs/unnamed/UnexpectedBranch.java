// Stand-in for Kotlin's exhaustive-when failure (throw kotlin.NoWhenBranchMatchedException) under the name the code uses.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnexpectedBranch {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
