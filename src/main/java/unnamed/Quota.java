/*
 * An immutable backend status with used and limit byte counts and an optional reset time in epoch
 * milliseconds, compared by value over all three fields.
 */
package unnamed;

public final class Quota extends BackendStatus {
    public final long usedBytes;
    public final long limitBytes;
    public final Long resetEpochMs;

    public Quota(long usedBytes, long limitBytes, Long resetEpochMs) {
        this.usedBytes = usedBytes;
        this.limitBytes = limitBytes;
        this.resetEpochMs = resetEpochMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Quota)) return false;
        Quota o = (Quota) other;
        if (this.usedBytes != o.usedBytes) return false;
        if (this.limitBytes != o.limitBytes) return false;
        return Intrinsics.areEqual(this.resetEpochMs, o.resetEpochMs);
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together. For example, used 5, limit 10 and
        // a null reset give (5 * 31 + 10) * 31 + 0 = 5115.
        int hash = Long.hashCode(this.usedBytes);
        hash = hash * 31 + Long.hashCode(this.limitBytes);
        hash = hash * 31 + (this.resetEpochMs == null ? 0 : this.resetEpochMs.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // The labels shorten usedBytes and limitBytes to used and limit.
        StringBuilder sb = new StringBuilder("Quota(used=");
        sb.append(this.usedBytes);
        sb.append(", limit=");
        sb.append(this.limitBytes);
        sb.append(", resetEpochMs=");
        sb.append(this.resetEpochMs);
        sb.append(")");
        return sb.toString();
    }
}
