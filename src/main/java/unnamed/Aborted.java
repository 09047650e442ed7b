/*
 * Immutable value pairing a sync outcome with an optional staged id, compared and hashed field by
 * field.
 */
package unnamed;

public final class Aborted implements SyncResult {
    public final SyncOutcome result;
    public final String stagedId;

    public Aborted(SyncOutcome result, String stagedId) {
        this.result = result;
        this.stagedId = stagedId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // result must be non-null because it is dereferenced directly, while stagedId may be
            // null and is compared null-safely.
            return (obj instanceof Aborted) && this.result.equals(((Aborted) obj).result) && ObjectEquality.areEqual(this.stagedId, ((Aborted) obj).stagedId);
        }
        return true;
    }

    public int hashCode() {
        int iHashCode = this.result.hashCode();
        String str = this.stagedId;
        // A null stagedId contributes 0, which keeps the hash consistent with the null-tolerant
        // equals.
        return (iHashCode * 31) + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "Aborted(result=" + this.result + ", stagedId=" + this.stagedId + ')';
    }
}
