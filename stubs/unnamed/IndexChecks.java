// Stand-in for Kotlin's index checks (AbstractList.checkElementIndex, CollectionsKt.throwIndexOverflow) under the name the code uses.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkIndex(int index, int size) {
        checkElementIndex(index, size);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
