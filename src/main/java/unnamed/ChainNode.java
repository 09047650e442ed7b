/*
 * Singly linked node whose clone deep-copies the payload and recursively clones each following
 * node, so the copy shares no nodes and recursion depth grows with chain length.
 */
package unnamed;

public final class ChainNode implements Cloneable {
    public NodeValue payload;

    public ChainNode next;

    @Override
    public final ChainNode clone() {
        ChainNode node = new ChainNode();
        node.payload = payload.clone();
        ChainNode nextNode = this.next;
        if (nextNode != null) {
            node.next = nextNode.clone();
        }
        return node;
    }
}
