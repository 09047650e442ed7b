/*
 * Walks a singly linked chain of ChainNode objects and returns each node's payload in order;
 * removal is unsupported, and the caller must set head before iterating.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator implements Iterator {

    public final boolean hasNext() {
        return this.head != null;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * head moves to the next node before the payload is returned. At the end,
     * ErrorReporter3.throwNoSuchElement is called, and null is returned only if that call returns
     * normally.
     */
    public final Object next() {
        final ChainNode head = this.head;
        if (head != null) {
            final NodeValue payload = head.payload;
            this.head = head.next;
            return payload;
        }
        ErrorReporter3.throwNoSuchElement();
        return null;
    }

    /**
     * The current node; null means the chain is used up.
     */
    public ChainNode head;
}
