package unnamed;

public final class PersonRow {
    public final String person;
    public final int label;
    public final boolean plural;

    public PersonRow(String str, int i, boolean z) {
        this.person = str;
        this.label = i;
        this.plural = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PersonRow) {
                PersonRow personRow = (PersonRow) obj;
                if (this.person.equals(personRow.person) && this.label == personRow.label && this.plural == personRow.plural) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.plural) + CommonHelpers.hashInt(this.label, this.person.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return SessionStateNames.appendBooleanAndGet(")", CommonHelpers.buildLabeledString("PersonRow(label=", this.label, this.person, ", person=", ", plural="), this.plural);
    }
}
