/*
 * Immutable value record of an id, a padded Rect and two flags, with field-by-field equality,
 * hashing and text. withPaddedBounds returns a copy with new bounds and keeps the other three
 * fields.
 */
package unnamed;

import android.graphics.Rect;

public final class QuietHoldProbe {
    public final int id;
    public final Rect paddedBounds;
    public final boolean grew;
    public final boolean released;

    public QuietHoldProbe(int id, Rect paddedBounds, boolean grew, boolean released) {
        this.id = id;
        this.paddedBounds = paddedBounds;
        this.grew = grew;
        this.released = released;
    }

    /**
     * The Rect is stored as given, not copied, so later changes to it show through every probe
     * that holds it.
     */
    public static QuietHoldProbe withPaddedBounds(QuietHoldProbe p, Rect paddedBounds) {
        return new QuietHoldProbe(p.id, paddedBounds, p.grew, p.released);
    }

    /**
     * Returns the second constructor field, the padded bounds.
     */
    public final Rect component2() {
        return this.paddedBounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuietHoldProbe)) {
            return false;
        }
        QuietHoldProbe quietHoldProbe = (QuietHoldProbe) obj;
        // paddedBounds must be non-null, because equals and hashCode call its methods; two Rects
        // are equal when all four of their edges match.
        return this.id == quietHoldProbe.id && this.paddedBounds.equals(quietHoldProbe.paddedBounds) && this.grew == quietHoldProbe.grew && this.released == quietHoldProbe.released;
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, adds the bounds' hash and multiplies by 31, folds in grew through
        // CommonHelpers.hashBoolean, then adds released's hash (1231 for true, 1237 for false).
        int i = Integer.hashCode(this.id) * 31;
        int e = CommonHelpers.hashBoolean((this.paddedBounds.hashCode() + i) * 31, 31, this.grew);
        return Boolean.hashCode(this.released) + e;
    }

    @Override
    public final String toString() {
        return "QuietHoldProbe(id=" + this.id + ", paddedBounds=" + this.paddedBounds + ", grew=" + this.grew + ", released=" + this.released + ")";
    }
}
