/*
 * Represents a dictionary term with a nullable reading, using value equality over both fields.
 */
package unnamed;

/**
 * Term from an imported dictionary, with an optional reading.
 */
public final class ImportedTerm implements TermSource {
    public final String term;
    public final String reading;

    public ImportedTerm(String term, String reading) {
        this.term = term;
        this.reading = reading;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ImportedTerm) {
                ImportedTerm other = (ImportedTerm) o;
                // Term is compared with equals, so it must be non-null; reading is compared
                // null-safely through Checks.areEqual.
                if (term.equals(other.term) && Checks.areEqual(reading, other.reading)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the term's hash plus the reading's hash, with 0 for a null reading, so
        // equal terms hash alike.
        int hash = term.hashCode() * 31;
        String reading = this.reading;
        return hash + (reading == null ? 0 : reading.hashCode());
    }

    @Override
    public final String toString() {
        return ObjectHelpers.concat("Imported(term=", term, ", reading=", reading, ")");
    }
}
