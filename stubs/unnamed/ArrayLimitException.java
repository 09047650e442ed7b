// Stand-in for kotlin.NoWhenBranchMatchedException under the name the code uses.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ArrayLimitException extends NoWhenBranchMatchedException {
}
