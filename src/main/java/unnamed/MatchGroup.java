/*
 * Value object that pairs a matched string with its IntRange. equals, hashCode and toString all
 * use both fields.
 */
package unnamed;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchGroup)) return false;
        MatchGroup that = (MatchGroup) o;
        // Both fields are dereferenced, so a null value or range throws NullPointerException.
        return value.equals(that.value) && range.equals(that.range);
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        // This is the usual 31-multiplier combine of both field hashes, which keeps it consistent
        // with equals.
        result = 31 * result + range.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
