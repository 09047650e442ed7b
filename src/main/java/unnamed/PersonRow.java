/*
 * An immutable row keyed by a label, a person number and a plural flag, with equality over all
 * three fields and a labelled toString. label must be non-null, because equals and hashCode call
 * methods on it.
 */
package unnamed;

public final class PersonRow {
    public final String label;
    public final int person;
    public final boolean plural;

    public PersonRow(String str, int i, boolean z) {
        this.label = str;
        this.person = i;
        this.plural = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PersonRow) {
                PersonRow personRow = (PersonRow) obj;
                if (this.label.equals(personRow.label) && this.person == personRow.person && this.plural == personRow.plural) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the label hash and person through CommonHelpers.hashInt with multiplier 31, then
        // adds Boolean.hashCode of plural, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.plural) + CommonHelpers.hashInt(this.person, this.label.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Assembles the PersonRow(label=..., person=..., plural=...) text from the helper-built
        // prefix and a closing parenthesis.
        return SessionStateNames.appendBooleanAndGet(")", CommonHelpers.buildLabeledString("PersonRow(label=", this.person, this.label, ", person=", ", plural="), this.plural);
    }
}
