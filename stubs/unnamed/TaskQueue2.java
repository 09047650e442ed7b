// Stand-in for kotlin.collections.ArrayDeque under the name the code uses; the code reads elements, head and count as fields.
package unnamed;

import java.util.AbstractList;
import java.util.NoSuchElementException;

public final class TaskQueue2 extends AbstractList {
    public Object[] elements = new Object[10];
    public int head;
    public int count;

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public boolean isEmpty() {
        return this.count == 0;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.count);
        }
        return this.elements[(this.head + index) % this.elements.length];
    }

    @Override
    public Object set(int index, Object element) {
        Object old = get(index);
        this.elements[(this.head + index) % this.elements.length] = element;
        return old;
    }

    private void grow() {
        if (this.count < this.elements.length) {
            return;
        }
        Object[] larger = new Object[this.elements.length + (this.elements.length >> 1) + 1];
        for (int i = 0; i < this.count; i++) {
            larger[i] = this.elements[(this.head + i) % this.elements.length];
        }
        this.elements = larger;
        this.head = 0;
    }

    public void addFirst(Object element) {
        grow();
        this.head = (this.head - 1 + this.elements.length) % this.elements.length;
        this.elements[this.head] = element;
        this.count++;
        this.modCount++;
    }

    public void addLast(Object element) {
        grow();
        this.elements[(this.head + this.count) % this.elements.length] = element;
        this.count++;
        this.modCount++;
    }

    @Override
    public boolean add(Object element) {
        addLast(element);
        return true;
    }

    @Override
    public void add(int index, Object element) {
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + this.count);
        }
        addLast(element);
        for (int i = this.count - 1; i > index; i--) {
            set(i, get(i - 1));
        }
        set(index, element);
    }

    public Object removeFirst() {
        if (this.count == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = this.elements[this.head];
        this.elements[this.head] = null;
        this.head = (this.head + 1) % this.elements.length;
        this.count--;
        this.modCount++;
        return first;
    }

    public Object removeLast() {
        if (this.count == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        int last = (this.head + this.count - 1) % this.elements.length;
        Object element = this.elements[last];
        this.elements[last] = null;
        this.count--;
        this.modCount++;
        return element;
    }

    @Override
    public Object remove(int index) {
        Object removed = get(index);
        for (int i = index; i < this.count - 1; i++) {
            set(i, get(i + 1));
        }
        removeLast();
        return removed;
    }
}
