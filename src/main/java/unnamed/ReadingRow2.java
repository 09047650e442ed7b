/*
 * Immutable row of a reading, display text and optional numeric value, with equals, hashCode and
 * toString covering all three fields.
 */
package unnamed;

public final class ReadingRow2 {
    public final String display;
    public final String reading;
    public final Double value;

    public ReadingRow2(String reading, String display, Double value) {
        // Only display is required: a null display throws NullPointerException here, while reading
        // and value may be null.
        display.getClass();
        this.reading = reading;
        this.display = display;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadingRow2)) {
            return false;
        }
        ReadingRow2 other = (ReadingRow2) obj;
        return tb1.a(this.reading, other.reading) && tb1.a(this.display, other.display) && tb1.a(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        String str = this.reading;
        // The hash starts from the reading's hash (0 if null) times 31, folds in display through
        // combineStringHash, then adds the value's hash or 0.
        int iCombineStringHash = SessionStateNames.combineStringHash((str == null ? 0 : str.hashCode()) * 31, 31, this.display);
        Double d = this.value;
        return iCombineStringHash + (d != null ? d.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text reads Row(reading=…, display=…, value=…) rather than using the class name.
        StringBuilder builderBuildConcatFive = SessionStateNames.buildConcatFive("Row(reading=", this.reading, ", display=", this.display, ", value=");
        builderBuildConcatFive.append(this.value);
        builderBuildConcatFive.append(")");
        return builderBuildConcatFive.toString();
    }

}
