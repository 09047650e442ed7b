/*
 * Immutable rectangle of four int edges with value equality, a hash over all four and a text form;
 * Companion holds a PayloadSerializerHolder built at class initialization.
 */
package unnamed;

public final class WireBox {
    public static final PayloadSerializerHolder Companion = new PayloadSerializerHolder();

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WireBox(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WireBox)) return false;
        WireBox other = (WireBox) o;
        if (this.left != other.left) return false;
        if (this.top != other.top) return false;
        if (this.right != other.right) return false;
        if (this.bottom != other.bottom) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds edges in the order left, top, right, bottom with factor 31; edges 1, 2, 3, 4 give
        // 1, 33, 1026, then 31810.
        int result = Integer.hashCode(this.left);
        int result2 = (result * 31) + Integer.hashCode(this.top);
        int result3 = (result2 * 31) + Integer.hashCode(this.right);
        return (result3 * 31) + Integer.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        return "WireBox(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
