// Stand-in for R8's outline of `throw new NoWhenBranchMatchedException()` (R8 name d42).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class d42 {
    public static void a() {
        throw new NoWhenBranchMatchedException();
    }
}
