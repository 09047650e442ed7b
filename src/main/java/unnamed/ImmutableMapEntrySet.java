/*
 * Presents the pairs of a SingletonEntrySet as an indexed list of immutable entries. Entries are
 * read on demand from the source's keysAndValues array, and size follows the source's size field.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntrySet extends ValueSet {
    public final SingletonEntrySet source;

    public ImmutableMapEntrySet(SingletonEntrySet source) {
        super(3);
        this.source = source;
    }

    @Override
    public Object get(int index) {
        SingletonEntrySet map = this.source;
        // The index must be below the source's size. Pair i sits in slots 2i and 2i+1, so index 1
        // reads slots 2 and 3.
        IndexChecks.checkElementIndex(index, map.size);

        // Keys and values are stored interleaved.
        Object[] inputs = map.keysAndValues;
        Object key = inputs[index + index];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(key);

        Object value = inputs[index + index + 1];
        Objects.requireNonNull(value);

        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public int size() {
        return this.source.size;
    }
}
