/*
 * Serializable value holding a word's pitch list, frequency list, common-word flag and senses,
 * with equality and hashing over all four fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization succeeds only if the lists and their elements are themselves serializable.
 */
public final class WordEnrichment implements Serializable {
    public final List pitch;
    public final List frequencies;
    public final boolean isCommon;
    public final List senses;

    public WordEnrichment(List pitch, List frequencies, boolean isCommon, List senses) {
        super();
        this.pitch = pitch;
        this.frequencies = frequencies;
        this.isCommon = isCommon;
        this.senses = senses;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WordEnrichment)) {
            return false;
        }
        // Fields are compared in declaration order and the check stops at the first difference.
        // senses is compared with its own equals, so a null senses on this side throws.
        if (!Intrinsics.areEqual(this.pitch, ((WordEnrichment) other).pitch) || !Intrinsics.areEqual(this.frequencies, ((WordEnrichment) other).frequencies) || this.isCommon != ((WordEnrichment) other).isCommon || !this.senses.equals(((WordEnrichment) other).senses)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // pitch and senses are dereferenced directly, so both must be non-null to hash. The
        // helpers fold in frequencies and isCommon between them with multiplier 0x1F (31).
        int result = this.pitch.hashCode() * 0x1F;
        return this.senses.hashCode() + CommonHelpers.hashBoolean(SessionStateNames.combineListHash(result, 0x1F, this.frequencies), 0x1F, this.isCommon);
    }

    @Override
    public String toString() {
        return "WordEnrichment(pitch=" + this.pitch + ", frequencies=" + this.frequencies + ", isCommon=" + this.isCommon + ", senses=" + this.senses + ")";
    }
}
