/*
 * Holds the outcome of a classification as seven final fields: contentMatchRemovals and
 * staleOverlayIndices as sets, farOcrGroups, vacated and staled as lists, and tombstoneBlocks and
 * staleNoteBlocks as counts. Equality, hashing and toString all cover the same seven fields in
 * declared order, so two instances built from equal collections and equal counts compare equal and
 * hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class ClassificationResult {
    public ClassificationResult() {
        // Default instance: both sets take op0.a, the three lists take lp0.a and both counts are
        // zero.
        this(op0.a, op0.a, lp0.a, lp0.a, 0, lp0.a, 0);
    }

    /**
     * Each collection reference is stored as passed, with no null check or copy, so a caller that
     * later mutates a passed set or list changes what this object reports and its hash.
     */
    public ClassificationResult(Set contentMatchRemovals, Set staleOverlayIndices, List farOcrGroups, List vacated, int tombstoneBlocks, List staled, int staleNoteBlocks) {
        this.contentMatchRemovals = contentMatchRemovals;
        this.staleOverlayIndices = staleOverlayIndices;
        this.farOcrGroups = farOcrGroups;
        this.vacated = vacated;
        this.tombstoneBlocks = tombstoneBlocks;
        this.staled = staled;
        this.staleNoteBlocks = staleNoteBlocks;
    }

    public final Set getStaleOverlayIndices() {
        return this.staleOverlayIndices;
    }

    public final List getFarOcrGroups() {
        return this.farOcrGroups;
    }

    public final int getStaleNoteBlocks() {
        return this.staleNoteBlocks;
    }

    public final int getTombstoneBlocks() {
        return this.tombstoneBlocks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassificationResult)) {
            return false;
        }
        ClassificationResult classificationResult = (ClassificationResult) obj;
        // Collections are compared through tb1.a and the two counts with ==; any single differing
        // field makes the result false.
        return tb1.a(this.contentMatchRemovals, classificationResult.contentMatchRemovals) && tb1.a(this.staleOverlayIndices, classificationResult.staleOverlayIndices) && tb1.a(this.farOcrGroups, classificationResult.farOcrGroups) && tb1.a(this.vacated, classificationResult.vacated) && this.tombstoneBlocks == classificationResult.tombstoneBlocks && tb1.a(this.staled, classificationResult.staled) && this.staleNoteBlocks == classificationResult.staleNoteBlocks;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on every collection, so a null collection passed to the second
        // constructor makes this throw NullPointerException; each step multiplies by 31 before
        // adding the next field.
        int result = this.contentMatchRemovals.hashCode();
        result = result * 31 + this.staleOverlayIndices.hashCode();
        result = result * 31 + this.farOcrGroups.hashCode();
        result = result * 31 + this.vacated.hashCode();
        result = result * 31 + Integer.hashCode(this.tombstoneBlocks);
        result = result * 31 + this.staled.hashCode();
        return result * 31 + Integer.hashCode(this.staleNoteBlocks);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClassificationResult(contentMatchRemovals=");
        sb.append(this.contentMatchRemovals);
        sb.append(", staleOverlayIndices=");
        sb.append(this.staleOverlayIndices);
        sb.append(", farOcrGroups=");
        sb.append(this.farOcrGroups);
        sb.append(", vacated=");
        sb.append(this.vacated);
        sb.append(", tombstoneBlocks=");
        sb.append(this.tombstoneBlocks);
        sb.append(", staled=");
        sb.append(this.staled);
        sb.append(", staleNoteBlocks=");
        sb.append(this.staleNoteBlocks);
        sb.append(")");
        return sb.toString();
    }

    public final Set getContentMatchRemovals() {
        return this.contentMatchRemovals;
    }

    public final Set contentMatchRemovals;
    public final List farOcrGroups;
    public final Set staleOverlayIndices;
    public final int staleNoteBlocks;
    /**
     * Like vacated, staled has no getter and is read only through its public field.
     */
    public final List staled;
    public final int tombstoneBlocks;
    public final List vacated;
}
