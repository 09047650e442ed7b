// Stand-in for kotlin.enums.EnumEntries under a second name the code uses (see EnumEntryList); it hands on to the real
// entries list, and its iterator is the index iterator the code casts to EntryIterator.
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class EntryList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E> {
    public final EnumEntries<E> entries;

    public EntryList(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    public E get(int index) {
        return this.entries.get(index);
    }

    public int size() {
        return this.entries.size();
    }

    public Iterator<E> iterator() {
        return new EntryIterator(0, this);
    }
}
