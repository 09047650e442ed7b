/*
 * Load result for a failed attempt carrying one flag, recoverable, which getCanFallBack exposes;
 * equality, hashing and the text form use that flag alone, so two failures with the same flag are
 * equal.
 */
package unnamed;

public final class FailedResult3 implements TtsLoadResult {
    public final boolean recoverable;

    public FailedResult3(boolean recoverable) {
        this.recoverable = recoverable;
    }

    /** recoverable, as the provider chain reads it: another provider may still give a result. */
    public final boolean getCanFallBack() {
        return this.recoverable;
    }

    @Override
    public final String toString() {
        return "Failed(recoverable=" + this.recoverable + ")";
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.recoverable);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance matches at once; otherwise only another FailedResult3 with the same
        // flag matches, and null or any other type gives false.
        if (this != other) {
            if (other instanceof FailedResult3) {
                FailedResult3 that = (FailedResult3) other;
                if (this.recoverable != that.recoverable) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }
}
