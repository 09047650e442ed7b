/*
 * Immutable value record for one dictionary row (id, reading, score, definitions, part of speech,
 * optional row id), with value-based equals, hashCode and toString that all read the same six
 * fields.
 */
package unnamed;

import java.util.List;

public final class DictionaryRow {
    public final String dictId;
    public final List defs;
    public final Long scRowid;
    public final String reading;
    public final double score;
    public final String pos;

    /**
     * The parameter order (id, reading, score, defs, pos, rowid) differs from the field order;
     * callers must follow the parameters.
     */
    public DictionaryRow(String str, String str2, double d, List list, String str3, Long l) {
        this.dictId = str;
        this.reading = str2;
        this.score = d;
        this.defs = list;
        this.pos = str3;
        this.scRowid = l;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DictionaryRow)) {
                return false;
            }
            DictionaryRow dictionaryRow = (DictionaryRow) obj;
            // dictId, reading, defs and pos are dereferenced here and in hashCode, so they must be
            // non-null. Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
            if (!this.dictId.equals(dictionaryRow.dictId) || !this.reading.equals(dictionaryRow.reading) || Double.compare(this.score, dictionaryRow.score) != 0 || !this.defs.equals(dictionaryRow.defs) || !this.pos.equals(dictionaryRow.pos) || !tb1.a(this.scRowid, dictionaryRow.scRowid)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in with multiplier 31 in a fixed order; changing that order changes
        // every hash.
        int hashCodeCombine = SessionStateNames.combineList((Double.hashCode(this.score) + SessionStateNames.combine(this.dictId.hashCode() * 31, 31, this.reading)) * 31, 31, this.defs);
        Long l = this.scRowid;
        // A null scRowid adds 0, so the optional row id never throws here.
        return SessionStateNames.combine(hashCodeCombine, 31, this.pos) + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        StringBuilder sbConcat = SessionStateNames.buildConcatFive("Row(dictId=", this.dictId, ", reading=", this.reading, ", score=");
        sbConcat.append(this.score);
        sbConcat.append(", defs=");
        sbConcat.append(this.defs);
        sbConcat.append(", pos=");
        sbConcat.append(this.pos);
        sbConcat.append(", scRowid=");
        sbConcat.append(this.scRowid);
        sbConcat.append(")");
        return sbConcat.toString();
    }
}
