/*
 * Value wrapper for a SentenceFilterReason. Equality compares the reasons by identity and the hash
 * is the reason's own hash, so reason must be non-null for hashCode to work.
 */
package unnamed;

public final class SuppressReason implements DedupSkip {
    public final SentenceFilterReason reason;

    public SuppressReason(SentenceFilterReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SuppressReason) && this.reason == ((SuppressReason) other).reason;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Suppress(reason=" + this.reason + ")";
    }
}
