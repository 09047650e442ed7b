// Stand-in for kotlin.internal.ProgressionUtilKt.getProgressionLastElement under the name the code uses.
package unnamed;

import kotlin.internal.ProgressionUtilKt;

public final class CharArithmetic {
    public static int add(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
