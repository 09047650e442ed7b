/*
 * Base for int-array values compared by content: equals needs equal getHash() results and equal
 * first getLength() entries via IntArrays.rangeEquals, and hashCode XORs the 64-bit hash's two
 * halves, so equal objects hash alike.
 */
package unnamed;

public abstract class IntSetBase {

    public abstract int[] getValues();

    public abstract long getHash();

    public abstract int getLength();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntSetBase)) return false;
        return this.getHash() == ((IntSetBase) other).getHash()
                && IntArrays.rangeEquals(
            this.getValues(),
            0,
            this.getLength(),
            ((IntSetBase) other).getValues(),
            0,
            ((IntSetBase) other).getLength()
        );
    }

    @Override
    public final int hashCode() {
        long hash = this.getHash();
        return (int) (hash ^ (hash >>> 32));
    }
}
