/*
 * A sync outcome that carries the reason for a skip; equality, hashing and the printed form all
 * depend on that reason alone.
 */
package unnamed;

public final class SkippedOutcome extends SyncOutcome {
    public final String reason;

    public SkippedOutcome(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return o instanceof SkippedOutcome && this.reason.equals(((SkippedOutcome) o).reason);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat.concatStrings("Skipped(reason=", this.reason, ")");
    }
}
