/*
 * Immutable rectangle given by four int edges, with sizes clamped at zero, value equality over all
 * four edges and a labelled toString.
 */
package unnamed;

public final class RoomBounds {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public RoomBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getHeight() {
        // A negative height, as with top 10 and bottom 4 giving -6, is reported as 0; a difference
        // that overflows int and wraps negative also yields 0.
        int i = this.bottom - this.top;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    public final int getWidth() {
        // Same clamping as getHeight: left 5 and right 3 give 0.
        int i = this.right - this.left;
        if (i < 0) {
            return 0;
        }
        return i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomBounds)) {
            return false;
        }
        RoomBounds room = (RoomBounds) other;
        if (this.left != room.left || this.top != room.top || this.right != room.right || this.bottom != room.bottom) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Derived only from the four fields equals compares, combined in the order left, top,
        // right, bottom with 31 as the multiplier.
        return Integer.hashCode(this.bottom) + CommonHelpers.hashInt(this.right, CommonHelpers.hashInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // buildNumbered receives left, top and the first three labels; right, bottom and the
        // closing parenthesis are appended here.
        StringBuilder builder = SessionStateNames.buildNumbered(this.left, this.top, "Room(left=", ", top=", ", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(")");
        return builder.toString();
    }
}
