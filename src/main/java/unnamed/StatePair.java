/*
 * Mutable pair of int states plus a tag.
 */
package unnamed;

public final class StatePair {
    public int tag;
    public int state1;
    public int state2;

    /**
     * Equality and hashCode use only state1 and state2, so pairs that differ only in tag are equal
     * and hash alike. For example, state1 2 and state2 5 hash to 2*31+5 = 67.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StatePair) {
            StatePair pair = (StatePair) obj;
            return pair.state1 == this.state1 && pair.state2 == this.state2;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.state1 * 31) + this.state2;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("StatePair(s1=").append(this.state1).append("");
        append.append(this.state2).append(")");
        return append.toString();
    }
}
