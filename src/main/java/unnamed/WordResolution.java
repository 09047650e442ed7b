/*
 * Value holder linking an EntryRef with a reading and a written string. Each of the three fields
 * may be null, and equals, hashCode and toString all accept nulls. Two instances are equal exactly
 * when all three fields match pairwise.
 */
package unnamed;

public final class WordResolution {
    public final EntryRef entryRef;
    public final String reading;
    public final String written;

    public WordResolution(EntryRef entryRef, String reading, String written) {
        this.entryRef = entryRef;
        this.reading = reading;
        this.written = written;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordResolution)) {
            return false;
        }
        WordResolution wordResolution = (WordResolution) other;
        if (!Intrinsics.areEqual(this.entryRef, wordResolution.entryRef) || !Intrinsics.areEqual(this.reading, wordResolution.reading) || !Intrinsics.areEqual(this.written, wordResolution.written)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        EntryRef entryRef = this.entryRef;
        // A null field adds 0, so an instance with all three fields null hashes to 0. Otherwise
        // the values combine as (entryRef*31 + reading)*31 + written.
        int hashCode = (entryRef == null ? 0 : entryRef.hashCode()) * 31;
        String reading = this.reading;
        int hashCode2 = (hashCode + (reading == null ? 0 : reading.hashCode())) * 31;
        String written = this.written;
        return hashCode2 + (written != null ? written.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("WordResolution(entryRef=").append(this.entryRef).append(", reading=")
                .append(this.reading).append(", written=");
        // The written value and the closing ")" are added last, after the entryRef and reading
        // parts.
        return FormatUtils.appendTwoAndGet(this.written, ")", builder);
    }
}
