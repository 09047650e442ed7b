// Stand-in for Kotlin's SetsKt.build(SetBuilder) (the end of buildSet) under the name the code uses:
// the filled set is the result.
package unnamed;

import java.util.Set;

public final class CollectorUtils {
    public static Set build(WordCollector set) {
        return set;
    }
}
