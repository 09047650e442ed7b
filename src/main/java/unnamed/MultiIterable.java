/*
 * Sequence whose iteration strategy is chosen by an integer kind fixed at construction, with
 * source and options holding that kind's inputs. The typed constructors set kind 0 for a character
 * sequence with a two-argument function, kind 1 for a file walk in a direction and kind 2 for an
 * indexed iterable with a value mapper. The general constructor takes any kind.
 */
package unnamed;

import kotlin.io.FileWalkDirection;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class MultiIterable implements ItemSequence {
    public final Object source;
    public final Object options;
	public final int kind;
	
    public MultiIterable(File file, FileWalkDirection direction) {
        kind = 1;
        // getClass throws NullPointerException for a null file before it is stored.
        file.getClass();
        this.source = file;
        this.options = direction;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new DelimitedIterator(this);
            case 1:
                return new FileTreeIterator(this);
            case 2:
                // The source is flat-mapped through the mapper in options, then filtered.
                return new FilteringIterator(new FlatMappedSequence(new IterableSequence((Iterable) this.source), this.options));
            case 3:
                return new SequenceIterator(this);
            case 4:
                // Kind 4 reads every filtered item into a new list and sorts it with the
                // comparator in options on each call. The returned iterator is over that snapshot,
                // so later changes to the source are not seen.
                FilteredIterable filtered = (FilteredIterable) this.source;
                ArrayList list = new ArrayList();
                FilteringIterator filteredIterator = new FilteringIterator(filtered);
                while (filteredIterator.hasNext()) {
                    list.add(filteredIterator.next());
                }
                ListSorter.sort(list, (Comparator) this.options);
                return list.iterator();
            // Any kind other than 0 to 4 uses DerivedIterator.
            default:
                return new DerivedIterator(this);
        }
    }

    public MultiIterable(CharSequence charSequence, TwoArgFunction function) {
        kind = 0;
        charSequence.getClass();
        this.source = charSequence;
        this.options = function;
    }

    public MultiIterable(IndexedIterable indexedIterable, ValueMapper valueMapper) {
        this.kind = 2;
        EmptyFilterHolder emptyFilterHolder = EmptyFilterHolder.INSTANCE;
        this.source = indexedIterable;
        this.options = valueMapper;
    }

	public MultiIterable(int kind, Object a, Object b) {
		this.kind = kind;
		this.source = a;
		this.options = b;
	}
}
