/*
 * Immutable pair of an element index and a character offset inside that element, compared and
 * hashed by those two values alone.
 */
package unnamed;

public final class CharMapping {

    public final int elemIdx;
    public final int offsetInElem;
    public final int elementIndex;
    public final int charIndex;

    /**
     * Each argument is stored twice, so elementIndex always equals elemIdx and charIndex always
     * equals offsetInElem.
     */
    public CharMapping(int i, int i2) {
        this.elemIdx = i;
        this.offsetInElem = i2;
        this.elementIndex = i;
        this.charIndex = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CharMapping)) {
            return false;
        }
        CharMapping other = (CharMapping) obj;
        if (this.elemIdx != other.elemIdx) {
            return false;
        }
        if (this.offsetInElem != other.offsetInElem) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, e.g. (2, 5) hashes to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.offsetInElem) + ((Integer.hashCode(this.elemIdx) + 0) * 31);
    }

    @Override
    public final String toString() {
        return SessionStateNames.joinWithNumbers(this.elemIdx, this.offsetInElem, "CharMapping(elemIdx=", ", offsetInElem=", ")");
    }
}
