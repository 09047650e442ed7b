/*
 * Value type pairing a list of sections with the index of the open section and a section kind.
 * Equality checks the list with equals, the index numerically and the kind by reference.
 */
package unnamed;

import java.util.List;

public final class ConjugationTable {
    public final List sections;
    public final int openSection;
    public final SectionKind kind;

    public ConjugationTable(List sections, int openSection, SectionKind kind) {
        // Calling getClass() throws NullPointerException for a null kind. The sections list gets
        // no such check, although equals and hashCode later call methods on it.
        kind.getClass();
        this.sections = sections;
        this.openSection = openSection;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConjugationTable) {
                ConjugationTable other = (ConjugationTable) o;
                if (this.sections.equals(other.sections) && this.openSection == other.openSection && this.kind == other.kind) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.sections.hashCode() * 31;
        int h = CommonHelpers.hashInt(this.openSection, hash, 31);
        // The kind's hash is added after folding the list hash and the index with multiplier 31.
        return this.kind.hashCode() + h;
    }

    @Override
    public final String toString() {
        return "ConjugationTable(sections=" + this.sections + ", openSection=" + this.openSection + ", kind=" + this.kind + ")";
    }
}
