/*
 * Immutable pair of a terms version and a locale, both required, compared and hashed by value.
 */
package unnamed;

public final class TermsAgreement {
    public final String locale;
    public final String version;

    public TermsAgreement(String version, String locale) {
        // Both arguments are checked for null before either one is stored.
        version.getClass();
        locale.getClass();
        this.version = version;
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermsAgreement)) {
            return false;
        }
        TermsAgreement termsAgreement = (TermsAgreement) other;
        if (!Intrinsics.areEqual(this.version, termsAgreement.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locale, termsAgreement.locale)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Version is the leading term, so the result equals 31 * version.hashCode() +
        // locale.hashCode(), following the order in which equals compares the fields.
        return this.locale.hashCode() + this.version.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The five pieces are passed to SessionStateNames.concatFive in print order, version
        // before locale.
        return SessionStateNames.concatFive("TermsAgreement(version=", this.version, ", locale=", this.locale, ")");
    }
}
