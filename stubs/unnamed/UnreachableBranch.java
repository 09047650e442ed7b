// Stands in for Kotlin's exhaustive-when failure (throw NoWhenBranchMatchedException) under the name the code uses.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnreachableBranch {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
