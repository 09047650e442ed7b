/*
 * Trie keyed by ints from a TreeKeyProvider; each provider is stored at the node its key path
 * reaches.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTreeNode {
    public final SparseArray children;
    public TreeKeyProvider value;

    public SparseTreeNode(int capacity) {
        children = new SparseArray(capacity);
    }

    /**
     * Positions index through end inclusive form the path: insert(v, 0, 2) follows keyAt(0),
     * keyAt(1), keyAt(2) and stores v three levels down, replacing any earlier value.
     */
    public final void insert(TreeKeyProvider value, int index, int end) {
        int key = value.keyAt(index);
        SparseTreeNode child = (SparseTreeNode) (this.children == null ? null : this.children.get(key));
        if (child == null) {
            SparseTreeNode node = new SparseTreeNode(1);
            child = node;
            children.put(value.keyAt(index), node);
        }
        if (end > index) {
            child.insert(value, index + 1, end);
        } else {
            child.value = value;
        }
    }
}
