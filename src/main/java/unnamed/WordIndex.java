/*
 * Value object wrapping an int word position as a FocusItem. Equality and hashing depend only on
 * index, and toString places the index between "Word(index=" and ")".
 */
package unnamed;

public final class WordIndex implements FocusItem {

    public final int index;

    public WordIndex(int i) {
        this.index = i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordIndex)) {
            return false;
        }
        return this.index == ((WordIndex) other).index;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return SessionStateNames.joinWithInt(this.index, "Word(index=", ")");
    }
}
