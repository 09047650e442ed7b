/*
 * Iterates by position over a SimpleArrayMap's keys (kind 0) or values (kind 1), or over a
 * HashArraySet's values array (kind 2, set by its own constructor). The element count is captured
 * once at construction. remove() keeps index and size in step with the backing collection after
 * each deletion.
 */
package unnamed;

import java.util.Iterator;

import androidx.collection.SimpleArrayMap;
import kotlin.jvm.internal.markers.KMutableIterator;

public final class IndexedIterator implements Iterator, KMutableIterator {
    /**
     * Position of the next element to return.
     */
    public int index;
    /**
     * True only between a next() and the following remove(), so each returned element can be
     * removed at most once.
     */
    public boolean canRemove;
    /**
     * Count captured at construction and lowered by one on each remove.
     */
    public int size;
    public int kind;
    public Object source;
    /**
     * Both switch branches store source the same way; kind alone decides whether next() reads keys
     * or values.
     */
    public IndexedIterator(SimpleArrayMap source, int kind) {
        this(source.size());
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.source = source;
                break;
            }
            default: {
                this.source = source;
                break;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Past the end, ErrorThrowers.throwNoSuchElement is called instead of reading the source.
        if(this.hasNext()) {
            Object val;
            int index = this.index;
            switch (kind) {
                case 0: {
                    val = ((SimpleArrayMap)source).keyAt(index);
                    break;
                }
                case 1: {
                    val = ((SimpleArrayMap)source).valueAt(index);
                    break;
                }
                default: {
                    val = ((HashArraySet)source).values[index];
                    break;
                }
            }
            this.index++;
            this.canRemove = true;
            return val;
        }
        ErrorThrowers.throwNoSuchElement();
        return null;
    }
    @Override
    public final void remove() {
        if(this.canRemove) {
            // Stepping back makes index point at the element just returned. The elements after it
            // shift down into that slot, so the next next() does not skip one. Example: with size
            // 3 and two calls to next(), index is 2; remove deletes position 1, index becomes 1
            // and size 2, and next() returns the element formerly at 2.
            int index = (this.index - 1);
            this.index = index;
            switch (kind) {
                case 0: {
                    ((SimpleArrayMap)source).removeAt(index);
                    break;
                }
                case 1: {
                    ((SimpleArrayMap)source).removeAt(index);
                    break;
                }
                default: {
                    ((HashArraySet)source).removeAt(index);
                    break;
                }
            }
            this.size--;
            this.canRemove = false;
            return;
        }
        OperationHelper.throwIllegalState("Call next() before removing an element.");
    }

    public IndexedIterator(HashArraySet source) {
        this(source.size);
        this.kind = 2;
        this.source = source;
    }


    public IndexedIterator(int size) {
        this.size = size;
    }
}
