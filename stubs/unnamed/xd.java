// Stand-in for kotlin.collections.ArrayDeque (R8 name xd): b() is the size, which the code also reads as the field c;
// the elements are held by a real ArrayDeque.
package unnamed;

import java.util.AbstractList;

import kotlin.collections.ArrayDeque;

public final class xd extends AbstractList {
    public final ArrayDeque deque = new ArrayDeque();
    public int c;

    public final void addLast(Object element) {
        this.deque.addLast(element);
        this.c = this.deque.size();
    }

    public final Object removeFirst() {
        Object first = this.deque.removeFirst();
        this.c = this.deque.size();
        return first;
    }

    public final int b() {
        return this.deque.size();
    }

    @Override
    public Object get(int index) {
        return this.deque.get(index);
    }

    @Override
    public Object remove(int index) {
        Object removed = this.deque.remove(index);
        this.c = this.deque.size();
        return removed;
    }

    @Override
    public int size() {
        return this.deque.size();
    }
}
