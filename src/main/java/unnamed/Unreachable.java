package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a when over a closed set of types met a value outside it. */
public abstract class Unreachable {
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
