/*
 * A value class for a reading with a required name, an optional case form and an optional plural
 * flag. It compares and hashes on all three fields, with null allowed for the last two, and prints
 * them in a data-class style string.
 */
package unnamed;

public final class NominalReading {
    public final String name;
    public final String caseForm;
    public final Boolean plural;

    /**
     * name must be non-null, and getClass() throws NullPointerException at once if it is null;
     * caseForm and plural may be null.
     */
    public NominalReading(String str, String str3, Boolean bool) {
        str.getClass();
        this.name = str;
        this.caseForm = str3;
        this.plural = bool;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NominalReading)) {
            return false;
        }
        NominalReading nominalReading = (NominalReading) other;
        if (!Intrinsics.areEqual(this.name, nominalReading.name) || !Intrinsics.areEqual(this.caseForm, nominalReading.caseForm) || !Intrinsics.areEqual(this.plural, nominalReading.plural)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash, with 0 standing in for a null caseForm or plural,
        // which keeps it consistent with equals.
        int iHashCode = this.name.hashCode() * 31;
        String str = this.caseForm;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.plural;
        return iHashCode2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.caseForm;
        Boolean bool = this.plural;
        StringBuilder sbW = FormatUtils.builderOf("NominalReading(name=", str, ", case=", str2, ", plural=");
        sbW.append(bool);
        sbW.append(")");
        return sbW.toString();
    }

    /**
     * caseForm is always null here. When bit 4 of defaults is set, plural is forced to null
     * whatever bool is; for example, defaults 4 gives plural null, and defaults 0 keeps bool.
     */
    public NominalReading(String str, Boolean bool, int defaults) {
        this(str, (String) null, ((defaults & 4) == 0 ? false : true) ? null : bool);
    }
}
