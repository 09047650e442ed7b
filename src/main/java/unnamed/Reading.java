/*
 * Immutable value with field-by-field equals, hashCode and toString. equals and hashCode call
 * methods on text directly, so both need a non-null text.
 */
package unnamed;

/**
 * Text read by a single scan and whether the scan hit its cap.
 */
public final class Reading {
    public final String text;
    public final boolean hitCap;

    public Reading(String text, boolean hitCap) {
        this.text = text;
        this.hitCap = hitCap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Reading)) {
            return false;
        } else {
            Reading that = (Reading)other;
            if (!this.text.equals(that.text)) {
                return false;
            } else {
                return this.hitCap == that.hitCap;
            }
        }
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode();
        // For example, text "a" (hash 97) with hitCap false gives 97*31 + 1237 = 4244, because
        // Boolean.hashCode(false) is 1237.
        return textHash * 31 + Boolean.hashCode(this.hitCap);
    }


    @Override
    public final String toString() {
        return "Reading(text=" + this.text + ", hitCap=" + this.hitCap + ")";
    }
}
