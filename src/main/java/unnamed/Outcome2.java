/*
 * Result of one pass that sorts items into three lists: ones to translate, held boxes and ones to
 * drop now. An optional nextDeadlineMs, which may be null, goes with them. Equality and hashing
 * use all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Outcome2 {
    public final ArrayList toTranslate;
    public final ArrayList heldBoxes;
    public final ArrayList dropNow;
    public final Long nextDeadlineMs;

    public Outcome2(ArrayList toTranslate, ArrayList heldBoxes, ArrayList dropNow, Long l) {
        this.toTranslate = toTranslate;
        this.heldBoxes = heldBoxes;
        this.dropNow = dropNow;
        this.nextDeadlineMs = l;
    }

    /**
     * Returns the stored list itself, so changes through the result show up in this object.
     */
    public final List getToTranslate() {
        return this.toTranslate;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Outcome2)) {
            return false;
        }
        Outcome2 outcome = (Outcome2) obj;
        // The nullable deadline is compared through tb1.a; the three lists use their own equals.
        return this.toTranslate.equals(outcome.toTranslate) && this.heldBoxes.equals(outcome.heldBoxes) && this.dropNow.equals(outcome.dropNow) && tb1.a(this.nextDeadlineMs, outcome.nextDeadlineMs);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // With list hashes a, b and c and a null deadline, the result is ((a * 31 + b) * 31 + c) *
        // 31.
        int result = this.toTranslate.hashCode() * 31;
        int result2 = (this.heldBoxes.hashCode() + result) * 31;
        int result3 = (this.dropNow.hashCode() + result2) * 31;
        Long l = this.nextDeadlineMs;
        // A null deadline adds 0.
        return result3 + (l != null ? l.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Outcome(toTranslate=").append(this.toTranslate).append(", heldBoxes=").append(this.heldBoxes).append(", dropNow=").append(this.dropNow).append(", nextDeadlineMs=").append(this.nextDeadlineMs).append(")");
        return sb.toString();
    }
}
