/*
 * Value object marking a result as skipped, with equality, hashing and text all based on the
 * reason string.
 */
package unnamed;

public final class SkippedResult implements ResultMarker {

    public final String reason;

    public SkippedResult(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another SkippedResult whose reason matches. A null reason makes equals and
        // hashCode throw NullPointerException.
        return (obj instanceof SkippedResult) && this.reason.equals(((SkippedResult) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return CommonHelpers.concatStrings("Skipped(reason=", this.reason, ")");
    }
}
