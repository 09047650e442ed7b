// Stand-in for R8's NoWhenBranchMatchedException throw outline under another name the code uses.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class NoWhenBranch {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
