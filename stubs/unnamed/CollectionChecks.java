// Stands in for the empty-collection throw of kotlin.collections (maxOrThrow / first on an empty collection) under the
// shrunk name the code uses.
package unnamed;

import java.util.NoSuchElementException;

public final class CollectionChecks {
    public static void emptyCollection() {
        throw new NoSuchElementException("Collection is empty.");
    }
}
