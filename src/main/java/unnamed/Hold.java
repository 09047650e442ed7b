/*
 * Value pairing an email with an until time in milliseconds, compared, hashed and printed by both
 * fields.
 */
package unnamed;

public final class Hold {
    public final String email;
    public final long untilMs;

    public Hold(String email, long untilMs) {
        this.email = email;
        this.untilMs = untilMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Hold) {
                Hold that = (Hold)other;
                // email is dereferenced directly, so equals needs a non-null email on this
                // instance.
                if (this.email.equals(that.email) && this.untilMs == that.untilMs) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the email hash plus Long.hashCode(untilMs), which folds the high
        // and low 32 bits of the time together.
        int hash = this.email.hashCode() * 31;
        return Long.hashCode(this.untilMs) + hash;
    }

    @Override
    public final String toString() {
        return SessionStateNames.startWithStringAndLong("Hold(email=", this.email, ", untilMs=", this.untilMs).append(")").toString();
    }
}
