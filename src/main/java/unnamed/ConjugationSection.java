/*
 * Value object holding one titled section of columns and FormGroup rows, plus a set of rare
 * columns, an optional rare marker and a list flag. Equality, hashing and the text form all cover
 * the same six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConjugationSection {
    public final String title;
    public final List columns;
    public final ArrayList<FormGroup> rows;
    public final Set rareColumns;
    public final String rareMarker;
    public final boolean isList;

    /**
     * Bits in i pick defaults: 8 replaces rareColumns with op0.a, 16 forces rareMarker to null,
     * and 32 makes isList false. For example, i = 40 keeps rareMarker but sets rareColumns to
     * op0.a and isList to false.
     */
    public ConjugationSection(String title, List columns, ArrayList rows, Set rareColumns, String rareMarker, int i) {
        rareColumns = (i & 8) != 0 ? op0.a : rareColumns;
        rareMarker = (i & 16) != 0 ? null : rareMarker;
        boolean isList2 = (i & 32) == 0;
        // Throws NullPointerException on a null title; the other arguments are not checked here.
        title.getClass();

        this.title = title;
        this.columns = columns;
        this.rows = rows;
        this.rareColumns = rareColumns;
        this.rareMarker = rareMarker;
        this.isList = isList2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConjugationSection)) {
            return false;
        }
        ConjugationSection otherSection = (ConjugationSection) other;
        if (!tb1.a(this.title, otherSection.title) || !this.columns.equals(otherSection.columns) || !this.rows.equals(otherSection.rows) || !this.rareColumns.equals(otherSection.rareColumns) || !tb1.a(this.rareMarker, otherSection.rareMarker) || this.isList != otherSection.isList) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash multiplies by 31 between fields in declaration order. A null rareMarker adds 0,
        // and isList is added last through Boolean.hashCode.
        int columnsHash = SessionStateNames.combineListHash(this.title.hashCode() * 31, 31, this.columns);
        int rareColumnsHash = (this.rareColumns.hashCode() + ((this.rows.hashCode() + columnsHash) * 31)) * 31;
        String str = this.rareMarker;
        return Boolean.hashCode(this.isList) + ((rareColumnsHash + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConjugationSection(title=");
        sb.append(this.title);
        sb.append(", columns=");
        sb.append(this.columns);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", rareColumns=");
        sb.append(this.rareColumns);
        sb.append(", rareMarker=");
        sb.append(this.rareMarker);
        sb.append(", isList=");
        sb.append(this.isList);
        sb.append(")");
        return sb.toString();
    }
}
