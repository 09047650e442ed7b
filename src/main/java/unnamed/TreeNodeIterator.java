/*
 * Iterates tree nodes from current toward the end node held in next, including that end node,
 * stepping via left when direction is 0 and via right otherwise. removeNode keeps the iteration
 * valid when a node is removed. If the end node is removed, the end moves one step back. If the
 * current node is removed, current advances or the iteration ends.
 */
package unnamed;

import java.util.Iterator;

public final class TreeNodeIterator extends TreeNodeBase implements Iterator {

    public final int direction;
    public TreeNode next;
    public TreeNode current;

    public TreeNodeIterator(TreeNode treeNode, TreeNode treeNode2, int i) {
        this.direction = i;
        this.next = treeNode2;
        this.current = treeNode;
    }

    @Override
    public final void removeNode(TreeNode treeNode) {
        // Removing the only node left, which is both current and end, empties the iterator.
        if (this.next == treeNode && treeNode == this.current) {
            this.current = null;
            this.next = null;
        }
        TreeNode treeNode2 = this.next;
        if (treeNode2 == treeNode) {
            // Step the end marker back, against the iteration direction.
            TreeNode replacement;
            switch (this.direction) {
                case 0:
                    replacement = treeNode2.right;
                    break;
                default:
                    replacement = treeNode2.left;
                    break;
            }
            this.next = replacement;
        }
        TreeNode treeNode3 = this.current;
        if (treeNode3 == treeNode) {
            TreeNode treeNode4 = this.next;
            // Current moves past the removed node, unless it was also the end or no end remains,
            // in which case the iteration stops.
            this.current = (treeNode3 != treeNode4 && treeNode4 != null) ? nextNode(treeNode3) : null;
        }
    }

    public final TreeNode nextNode(TreeNode treeNode) {
        switch (this.direction) {
            case 0:
                return treeNode.left;
            default:
                return treeNode.right;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final Object next() {
        TreeNode treeNode = this.current;
        TreeNode treeNode2 = this.next;
        // Returning the end node clears current: with current X and end X, one call returns X, and
        // hasNext is then false.
        this.current = (treeNode == treeNode2 || treeNode2 == null) ? null : nextNode(treeNode);
        return treeNode;
    }
}
