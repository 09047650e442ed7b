/*
 * Nodes of a concurrent doubly linked list whose next and prev fields are read, written and
 * compare-and-swapped through Unsafe at offsets found once in the static block. markRemoved seals
 * a node by putting ChannelSegments.CLOSED into an empty next, setNextIfNull appends only to an
 * empty next, and removeFromList unlinks a node by pointing its nearest live predecessor and
 * successor at each other. Subclasses decide through isRemoved which nodes the walks skip.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class ListNode {
    /**
     * Holds null at the tail, the next node, or ChannelSegments.CLOSED after markRemoved succeeds.
     */
    private volatile Object _next$volatile;
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next$volatile");
    public static final long NEXT_OFFSET;
    private volatile Object _prev$volatile;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    public static final long PREV_OFFSET;

    public final void clearPrev() {
        PREV_UPDATER.getClass();
        Unsafe2.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * Walks prev links past every node whose isRemoved is true, returning the nearest live
     * predecessor, or null once the walk runs past the head.
     */
    public final ListNode findActivePrev() {
        ListNode node = this.getPrev();

        while (true) {
            if (node == null) {
                return null;
            }

            if (!node.isRemoved()) {
                break;
            }

            PREV_UPDATER.getClass();
            node = (ListNode) Unsafe2.UNSAFE.getObjectVolatile(node, PREV_OFFSET);
        }

        return node;
    }

    public final ListNode getNextOrNull() {
        Object next = this.getNextRaw();
        // The CLOSED marker reads as having no successor, so a sealed node looks like the tail.
        if (next == ChannelSegments.CLOSED) {
            return null;
        }

        return (ListNode) next;
    }

    public final Object getNextRaw() {
        NEXT_UPDATER.getClass();
        return Unsafe2.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final ListNode getPrev() {
        PREV_UPDATER.getClass();
        return (ListNode) Unsafe2.UNSAFE.getObjectVolatile(this, PREV_OFFSET);
    }

    public abstract boolean isRemoved();

    /**
     * Succeeds only while next is null. A non-null next, either a node or CLOSED, gives false, and
     * a failed swap that then reads null again is retried.
     */
    public final boolean markRemoved() {
        while (true) {
            NEXT_UPDATER.getClass();
            Unsafe unsafe = Unsafe2.UNSAFE;
            if (unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, ChannelSegments.CLOSED)) {
                return true;
            }

            if (unsafe.getObjectVolatile(this, NEXT_OFFSET) != null) {
                return false;
            }
        }
    }

    public final void removeFromList() {
        // A node without a successor, whether tail or sealed, stays in place.
        if (this.getNextOrNull() == null) {
            return;
        }

        retry:
        while (true) {
            // For A <-> B <-> C, removing B finds prev A and next C, swaps C's prev from B to A,
            // then sets A's next to C.
            ListNode prev = this.findActivePrev();
            ListNode next = this.getNextOrNull();
            next.getClass();

            // skip removed successors, stopping at the last node of the list
            while (next.isRemoved()) {
                ListNode following = next.getNextOrNull();
                if (following == null) {
                    break;
                }
                next = following;
            }

            while (true) {
                PREV_UPDATER.getClass();
                Unsafe unsafe = Unsafe2.UNSAFE;
                Object current = unsafe.getObjectVolatile(next, PREV_OFFSET);
                // A successor whose prev is already null keeps null rather than gaining a link
                // back.
                ListNode updated = current == null ? null : prev;
                do {
                    if (unsafe.compareAndSwapObject(next, PREV_OFFSET, current, updated)) {
                        if (prev != null) {
                            NEXT_UPDATER.getClass();
                            unsafe.putObjectVolatile(prev, NEXT_OFFSET, next);
                        }

                        // If either neighbour was removed while the links were being set, the
                        // links may point at a removed node, so the whole unlink is repeated from
                        // fresh neighbours.
                        if (next.isRemoved() && next.getNextOrNull() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (unsafe.getObjectVolatile(next, PREV_OFFSET) == current);
            }
        }
    }

    /**
     * Appends value only into an empty next, with the same retry rule as markRemoved; false means
     * a node or CLOSED is already there.
     */
    public final boolean setNextIfNull(ListSegment value) {
        while (true) {
            NEXT_UPDATER.getClass();
            Unsafe unsafe = Unsafe2.UNSAFE;
            if (unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, value)) {
                return true;
            }

            if (unsafe.getObjectVolatile(this, NEXT_OFFSET) != null) {
                return false;
            }
        }
    }

    static {
        // Any failure to resolve the fields escapes class initialization unchanged through
        // sneakyThrow.
        try {
            Unsafe unsafe = Unsafe2.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(ListNode.class.getDeclaredField("_next$volatile"));
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(ListNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public ListNode(ListSegment prev) {
        this._prev$volatile = prev;
    }

    // rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
