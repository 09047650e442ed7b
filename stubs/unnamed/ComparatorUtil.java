// Stand-in for kotlin.comparisons.ComparisonsKt under the name the code uses; members hand on to it.
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class ComparatorUtil {
    public static int compare(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static int compareBooleans(boolean first, boolean second) {
        return ComparisonsKt.compareValues(Boolean.valueOf(first), Boolean.valueOf(second));
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static Comparator compareBy(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
