package unnamed;

/**
 * SENTINEL is one shared node that is bound to no thread.
 */
public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);

    public volatile Thread owner;
    public volatile WaiterNode next;

    /**
     * Records the constructing thread as this node's owner.
     */
    public WaiterNode() {
        FutureSupport.atomicHelper.storeThread(this, Thread.currentThread());
    }

    // Builds a node that is not bound to any thread.
    public WaiterNode(int marker) {}
}
