/*
 * An OpenReason case with one index, stored in both secondaryIndex and index. Equality, hash and
 * text read only secondaryIndex, so RevealState(2) equals any other RevealState(2).
 */
package unnamed;

public final class RevealState extends OpenReason {
    public final int secondaryIndex;
    public final int index;

    public RevealState(int i) {
        this.secondaryIndex = i;
        this.index = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RevealState) && this.secondaryIndex == ((RevealState) obj).secondaryIndex;
    }

    public int hashCode() {
        return Integer.hashCode(this.secondaryIndex);
    }

    public String toString() {
        return "Reveal(secondaryIndex=" + this.secondaryIndex + ")";
    }
}
