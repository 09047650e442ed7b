/*
 * Value wrapper for a ServiceAccountRequirement as a BackendStatus. Two instances are equal when
 * they hold the same requirement reference, and the hash is that requirement's own hash.
 */
package unnamed;

public final class Account2 extends BackendStatus {

    public final ServiceAccountRequirement requirement;

    public Account2(ServiceAccountRequirement requirement) {
        super();
        this.requirement = requirement;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Account2)) return false;
        Account2 account2 = (Account2) o;
        // Identity comparison, not equals.
        if (!(requirement == account2.requirement)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return requirement.hashCode();
    }

    @Override
    public final String toString() {
        return "Account(requirement=" + requirement + ")";
    }
}
