/*
 * Holds a PairedItem on the left and a ResultContract on the right, with no null checks.
 */
package unnamed;

public final class LeftRightPair {
    public final PairedItem left;
    public final ResultContract right;

    public LeftRightPair(PairedItem left, ResultContract right) {
        this.left = left;
        this.right = right;
    }
}
