/*
 * PathNode subclass adding nothing; its second constructor hands an existing node to PathNode.
 */
package unnamed;

public final class BaseStateCopy<N> extends PathNode<N> {
    public BaseStateCopy() {
    }

    public BaseStateCopy(PathNode<? extends N> node) {
        super(node);
    }
}
