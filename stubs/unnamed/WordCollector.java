// Stand-in for Kotlin's kotlin.collections.builders.SetBuilder (the set that buildSet fills; internal to
// the standard library) under the name the code uses: an insertion-ordered set.
package unnamed;

import java.util.LinkedHashSet;

public final class WordCollector extends LinkedHashSet {
}
