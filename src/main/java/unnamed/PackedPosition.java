/*
 * Immutable row and column pair, each limited to 0 to 32766, with equality on both and a hash that
 * packs both into one int.
 */
package unnamed;

public final class PackedPosition
{
    public final int column;
    public final int row;
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof PackedPosition) {
            final PackedPosition packedPosition = (PackedPosition)o;
            if (this.row == packedPosition.row && this.column == packedPosition.column) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Row fills the upper 16 bits and column the lower; both stay below 32767, so they never
        // overlap: row 2, column 5 gives 131072 | 5 = 131077.
        return this.row << 16 | this.column;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.row);
        sb.append("");
        sb.append(this.column);
        return sb.toString();
    }
    
    public PackedPosition(final int n, final int n2) {
        // A negative value or one of 32767 or more fails through ThrowHelper before any field is
        // set.
        if (n >= 32767 || n < 0) {
            ThrowHelper.throwIllegalArgument();
            throw null;
        }
        if (n2 >= 32767 || n2 < 0) {
            ThrowHelper.throwIllegalArgument();
            throw null;
        }
        this.row = n;
        this.column = n2;
    }
}
