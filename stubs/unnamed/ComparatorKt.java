// Stand-in for kotlin.comparisons.ComparisonsKt.compareValues on booleans (false before true) under the name the code uses.
package unnamed;

import kotlin.comparisons.ComparisonsKt;

public final class ComparatorKt {
    public static int compareFlags(boolean first, boolean second) {
        return ComparisonsKt.compareValues(Boolean.valueOf(first), Boolean.valueOf(second));
    }
}
