/*
 * Yields TreeNode values, one per call to next.
 */
package unnamed;

public interface NodeIterator2 {
    TreeNode next();
}
