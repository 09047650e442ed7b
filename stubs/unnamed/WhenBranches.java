// Stand-in for the throw of kotlin.NoWhenBranchMatchedException that ends an exhaustive when.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranches {
    public static void unmatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
