/*
 * Value type for a failure: a reason string and an optional throwable cause. Equality and hashing
 * both combine the reason and the cause.
 */
package unnamed;

public final class FailedResult implements FailureMarker {
    public final String reason;
    public final Throwable cause;

    public FailedResult(String reason) {
        this.reason = reason;
        this.cause = null;
    }

    // A caught failure (runCatching's Result.Failure), as TranslationCoroutine builds it.
    public FailedResult(Throwable cause) {
        // String.valueOf turns a null message into the text "null", so reason is never null from
        // this constructor.
        this.reason = String.valueOf(cause.getMessage());
        this.cause = cause;
    }

    /**
     * Reason is stored unchecked here, and hashCode calls reason.hashCode(), so a null reason from
     * this or the String constructor makes hashCode throw.
     */
    public FailedResult(String reason, Exception cause) {
        this.reason = reason;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FailedResult)) {
            return false;
        } else {
            FailedResult other = (FailedResult) obj;
            if (!Intrinsics.areEqual(this.reason, other.reason)) {
                return false;
            } else {
                // Causes compare through their equals, which for Throwable is identity unless a
                // subclass overrides it. Two failures with equal text but distinct exception
                // objects are therefore unequal.
                return Intrinsics.areEqual(this.cause, other.cause);
            }
        }
    }

    @Override
    public int hashCode() {
        int reasonHash = this.reason.hashCode();
        Throwable cause = this.cause;
        int causeHash;
        if (cause == null) {
            causeHash = 0;
        } else {
            causeHash = cause.hashCode();
        }

        // Example: reason "x" (hash 120) with no cause gives 120 * 31 + 0 = 3720.
        return reasonHash * 31 + causeHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Failed(reason=");
        builder.append(this.reason);
        builder.append(", cause=");
        builder.append(this.cause);
        builder.append(")");
        return builder.toString();
    }
}
