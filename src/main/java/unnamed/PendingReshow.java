/*
 * Value type for a stashed popup. Equality, hashing and toString cover all five fields, so two
 * stashes of the same result at different stashedAtMs are unequal, and an attached Answered takes
 * part through its own equals and hashCode.
 */
package unnamed;

import com.lorvirix.model.TranslationResult;

/**
 * A popup's state kept so it can be shown again later: the
 * display, the translation result, its region, when it was
 * stashed and an optional answer.
 */
public final class PendingReshow {
    public final int displayId;
    public final TranslationResult result;
    public final LiveRegion region;
    public final long stashedAtMs;
    public final Answered askAnswer;

    public PendingReshow(int displayId, TranslationResult result,
                         LiveRegion region, long stashedAtMs,
                         Answered askAnswer) {
        this.result = result;
        this.region = region;
        this.displayId = displayId;
        this.stashedAtMs = stashedAtMs;
        this.askAnswer = askAnswer;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PendingReshow)) return false;
        PendingReshow that = (PendingReshow) other;
        if (this.displayId != that.displayId) return false;
        if (!tb1.a(this.result, that.result)) return false;
        if (!tb1.a(this.region, that.region)) return false;
        if (this.stashedAtMs != that.stashedAtMs) return false;
        if (!tb1.a(this.askAnswer, that.askAnswer)) return false;
        return true;
    }

    /**
     * result and region are dereferenced, so hashing needs them non-null; askAnswer may be null
     * and then adds 0.
     */
    @Override public int hashCode() {
        int h = Integer.hashCode(this.displayId);
        h = h * 31 + this.result.hashCode();
        h = h * 31 + this.region.hashCode();
        h = h * 31 + Long.hashCode(this.stashedAtMs);
        h = h * 31 + (this.askAnswer == null ? 0 : this.askAnswer.hashCode());
        return h;
    }

    @Override public String toString() {
        return "PendingReshow(displayId=" + this.displayId
                + ", result=" + this.result
                + ", region=" + this.region
                + ", stashedAtMs=" + this.stashedAtMs
                + ", askAnswer=" + this.askAnswer + ')';
    }
}
