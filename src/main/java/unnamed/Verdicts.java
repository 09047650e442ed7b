/*
 * Immutable result record with three lists (kept boxes, boxes to translate and removals), six
 * counts and an optional SameTextJitter. It provides value equality, a combined hash and a
 * field-by-field string. Five of the counts and the jitter have getters. The lists and the
 * repositioned count are read through the public fields.
 */
package unnamed;

import java.util.ArrayList;

public final class Verdicts {
    public final ArrayList keptBoxes;
    public final ArrayList toTranslate;
    public final ArrayList removals;
    public final int unchanged;
    public final int changed;
    public final int missing;
    public final int added;
    public final int repositioned;
    public final int upgraded;
    public final SameTextJitter sameTextJitter;

    /**
     * Keeps the given list references without copying, so later changes by the caller show up in
     * equals, hashCode and toString. The lists must be non-null because those methods dereference
     * them.
     */
    public Verdicts(ArrayList keptBoxes, ArrayList toTranslate, ArrayList removals, int unchanged, int changed, int missing, int added, int repositioned, int upgraded, SameTextJitter sameTextJitter) {
        this.keptBoxes = keptBoxes;
        this.toTranslate = toTranslate;
        this.removals = removals;
        this.unchanged = unchanged;
        this.changed = changed;
        this.missing = missing;
        this.added = added;
        this.repositioned = repositioned;
        this.upgraded = upgraded;
        this.sameTextJitter = sameTextJitter;
    }

    public final int getAdded() {
        return this.added;
    }

    public final int getChanged() {
        return this.changed;
    }

    public final int getMissing() {
        return this.missing;
    }

    public final SameTextJitter getSameTextJitter() {
        return this.sameTextJitter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Verdicts)) {
            return false;
        }
        Verdicts verdicts = (Verdicts) obj;
        // Lists compare with ArrayList.equals, element by element in order. The jitter is the only
        // field that may be null.
        return this.keptBoxes.equals(verdicts.keptBoxes) && this.toTranslate.equals(verdicts.toTranslate) && this.removals.equals(verdicts.removals) && this.unchanged == verdicts.unchanged && this.changed == verdicts.changed && this.missing == verdicts.missing && this.added == verdicts.added && this.repositioned == verdicts.repositioned && this.upgraded == verdicts.upgraded && ObjectEquality.areEqual(this.sameTextJitter, verdicts.sameTextJitter);
    }

    public final int getUpgraded() {
        return this.upgraded;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: the three lists, then each
        // count through hashInt, then the jitter, counting null as 0. Example with all list hashes
        // 1: (1+1*31)*31 = 992, then (1+992)*31 = 30783 enters the first hashInt.
        int iHashCode = (this.toTranslate.hashCode() + (this.keptBoxes.hashCode() * 31)) * 31;
        return HashCombiner.hashInt(this.upgraded, HashCombiner.hashInt(this.repositioned, HashCombiner.hashInt(this.added, HashCombiner.hashInt(this.missing, HashCombiner.hashInt(this.changed, HashCombiner.hashInt(this.unchanged, (this.removals.hashCode() + iHashCode) * 31, 31), 31), 31), 31), 31), 31) + (this.sameTextJitter == null ? 0 : this.sameTextJitter.hashCode());
    }

    public final int getUnchanged() {
        return this.unchanged;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Verdicts(keptBoxes=");
        sb.append(this.keptBoxes);
        sb.append(", toTranslate=");
        sb.append(this.toTranslate);
        sb.append(", removals=");
        sb.append(this.removals);
        sb.append(", unchanged=");
        sb.append(this.unchanged);
        sb.append(", changed=");
        // Given the changed count, the missing label, the missing count and the added label. The
        // next call continues from added through the upgraded label.
        HashCombiner.appendFourParts(sb, this.changed, ", missing=", this.missing, ", added=");
        HashCombiner.appendFourParts(sb, this.added, ", repositioned=", this.repositioned, ", upgraded=");
        sb.append(this.upgraded);
        sb.append(", sameTextJitter=");
        sb.append(this.sameTextJitter);
        sb.append(")");
        return sb.toString();
    }
}
