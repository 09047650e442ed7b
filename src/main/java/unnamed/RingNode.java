/*
 * Int list node with prev and next links; constructing one updates the owner's size, head and
 * tail.
 */
package unnamed;

public final class RingNode {
    public final int value;
    public final RingList owner;
    public RingNode next;
    public RingNode prev;

    // Appends this node to the tail of the owner's list.
    public RingNode(int i, RingList owner) {
        this.value = i;
        this.owner = owner;
        int count = owner.size;
        owner.size = count + 1;
        // The first node becomes both head and tail, with both links left null.
        if (count == 0) {
            owner.tail = this;
            owner.head = this;
        } else {
            RingNode tail = owner.tail;
            tail.next = this;
            this.prev = tail;
            owner.tail = this;
        }
    }
}
