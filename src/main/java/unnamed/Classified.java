/*
 * Holds a classified failure with its cooldown, an optional withheld account and an optional limit
 * in seconds, as an immutable value with field-by-field equality, a 31-based hash and a readable
 * string.
 */
package unnamed;

/**
 * A classified failure together with its cooldown and optional details.
 */
public final class Classified {
    public final ErrorInfo2 failure;
    public final Cooldown cooldown;
    public final WithheldAccount withheldAccount;
    public final Long askLimitedForS;

    /** Bits 4 and 8 of {@code defaultsMask} reset the optional fields to null. */
    public Classified(
        ErrorInfo2 failure,
        Cooldown cooldown,
        WithheldAccount withheldAccount,
        Long askLimitedForS,
        int defaultsMask
    ) {
        // The mask is applied before any field is set, so a set bit wins over the passed value: a
        // mask of 12 nulls both optional fields, a mask of 4 nulls only the withheld account, and
        // other bits have no effect here.
        withheldAccount = (defaultsMask & 4) != 0 ? null : withheldAccount;
        askLimitedForS = (defaultsMask & 8) != 0 ? null : askLimitedForS;
        this.failure = failure;
        this.cooldown = cooldown;
        this.withheldAccount = withheldAccount;
        this.askLimitedForS = askLimitedForS;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Classified)) return false;
        Classified other = (Classified) o;
        // The failure and the optional fields go through the null-tolerant comparison, while
        // cooldown's own equals is called directly on this object's value.
        return ObjectEquality.areEqual(failure, other.failure)
            && cooldown.equals(other.cooldown)
            && ObjectEquality.areEqual(withheldAccount, other.withheldAccount)
            && ObjectEquality.areEqual(askLimitedForS, other.askLimitedForS);
    }

    /**
     * Failure and cooldown are dereferenced directly, so both must be non-null here; each optional
     * field adds 0 when null, which keeps the hash consistent with equals.
     */
    @Override public int hashCode() {
        int result = failure.hashCode();
        result = 31 * result + cooldown.hashCode();
        result = 31 * result + (withheldAccount == null ? 0 : withheldAccount.hashCode());
        result = 31 * result + (askLimitedForS == null ? 0 : askLimitedForS.hashCode());
        return result;
    }

    @Override public String toString() {
        return "Classified(" +
            "failure=" + failure +
            ", cooldown=" + cooldown +
            ", withheldAccount=" + withheldAccount +
            ", askLimitedForS=" + askLimitedForS +
            ')';
    }

}
