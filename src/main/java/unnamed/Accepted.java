/*
 * Immutable value type holding an optional source string and an optional entitlement end time in
 * milliseconds, with equality, hashing and text form all based on both fields.
 */
package unnamed;

public final class Accepted implements ObserverLink, AuthResult {
    
    public final Long entitledUntilMs;
    public final String source;

    public Accepted(String source, Long entitledUntilMs) {
        this.source = source;
        this.entitledUntilMs = entitledUntilMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Accepted)) {
            return false;
        }
        Accepted accepted = (Accepted) other;
        if (!Intrinsics.areEqual(this.source, accepted.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entitledUntilMs, accepted.entitledUntilMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.source;
        int i = 0;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // A null field counts as hash 0, so source = null and entitledUntilMs = 10L give 0 * 31 +
        // Long.hashCode(10) = 10.
        hashCode = hashCode * 31;
        Long l = this.entitledUntilMs;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "Accepted(source=" + this.source + ", entitledUntilMs=" + this.entitledUntilMs + ")";
    }
}
