/*
 * Holds one decoded row: a reading, several int ids and two int arrays, with equality, hashing and
 * text built from every field. The fields are final, but the arrays are stored exactly as passed,
 * so a caller that later changes an array also changes this row's equality and hash.
 */
package unnamed;

import java.util.Arrays;

public final class DecodedRow {
    public final String reading;
    public final int senseOrd;
    public final int posId;
    public final int sourceId;
    public final int[] glossIds;
    public final int miscId;
    public final int[] exampleIds;

    /**
     * reading must be non-null because equals and hashCode call methods on it. glossIds and
     * exampleIds may be null, since Arrays.equals, Arrays.hashCode and Arrays.toString all accept
     * null.
     */
    public DecodedRow(String reading, int senseOrd, int posId, int sourceId,
                      int[] glossIds, int miscId, int[] exampleIds) {
        this.reading = reading;
        this.senseOrd = senseOrd;
        this.posId = posId;
        this.sourceId = sourceId;
        this.glossIds = glossIds;
        this.miscId = miscId;
        this.exampleIds = exampleIds;
    }

    // Array fields compare by contents here, as hashCode and toString also use their contents.
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DecodedRow)) return false;
        DecodedRow that = (DecodedRow) o;
        return reading.equals(that.reading)
                && senseOrd == that.senseOrd
                && posId == that.posId
                && sourceId == that.sourceId
                && Arrays.equals(glossIds, that.glossIds)
                && miscId == that.miscId
                && Arrays.equals(exampleIds, that.exampleIds);
    }

    /**
     * This folds the fields with multiplier 31 in the same order that equals compares them. For
     * example, with a reading hash of 0 and senseOrd 2, h is 31*0+2 = 2 before posId is folded in.
     */
    @Override public int hashCode() {
        int h = reading.hashCode();
        h = 31 * h + senseOrd;
        h = 31 * h + posId;
        h = 31 * h + sourceId;
        h = 31 * h + Arrays.hashCode(glossIds);
        h = 31 * h + miscId;
        h = 31 * h + Arrays.hashCode(exampleIds);
        return h;
    }

    /**
     * The arrays print by their contents, so two equal rows give equal strings.
     */
    @Override public String toString() {
        return "DecodedRow(reading=" + reading + ", senseOrd=" + senseOrd + ", posId=" + posId
                + ", sourceId=" + sourceId + ", glossIds=" + Arrays.toString(glossIds)
                + ", miscId=" + miscId + ", exampleIds=" + Arrays.toString(exampleIds) + ")";
    }
}
