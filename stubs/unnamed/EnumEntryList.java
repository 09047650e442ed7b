// Stand-in for kotlin.enums.EnumEntries under the name the code uses; it hands on to the real entries list.
package unnamed;

import java.util.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    public final EnumEntries<E> entries;

    public EnumEntryList(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    public E get(int index) {
        return this.entries.get(index);
    }

    public int size() {
        return this.entries.size();
    }

    // Kotlin's list iterator, which callers read as EntryIterator.
    public java.util.Iterator<E> iterator() {
        return new EntryIterator(0, this);
    }
}
