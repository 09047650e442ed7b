package unnamed;

import java.util.Iterator;

/**
 * Elements grouped by a key (Kotlin's Grouping): iterator() gives the elements, and the key
 * function is read as toKey and written as transform or normalize.
 */
public interface CharIterable {
    Iterator iterator();

    default Object transform(Object element) {
        return normalize(element);
    }

    default Object normalize(Object element) {
        return transform(element);
    }

    default Object toKey(Object element) {
        return transform(element);
    }

    /** iterator under the name TaggedDelegate writes. */
    default Iterator elementIterator() {
        return iterator();
    }

    /** toKey under the name TaggedDelegate writes. */
    default Object keyOf(Object element) {
        return toKey(element);
    }
}
