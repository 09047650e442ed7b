/*
 * Immutable six-field value with field-by-field equality, a matching hash and a readable text
 * form.
 */
package unnamed;

import java.util.List;

public final class ParsedEntry {
    public final String term;
    public final String reading;
    public final String pos;
    public final double score;
    public final List<String> defs;
    public final String scJson;

    @Override
    public boolean equals(Object o) {
        // Strings go through Intrinsics.areEqual, which accepts nulls, but defs is compared with
        // equals and must be non-null here. Score uses Double.compare, so NaN equals NaN and 0.0
        // differs from -0.0, in line with Double.hashCode.
        if (this != o) {
            return o instanceof ParsedEntry
        && Intrinsics.areEqual(term, ((ParsedEntry) o).term)
        && Intrinsics.areEqual(reading, ((ParsedEntry) o).reading)
        && Intrinsics.areEqual(pos, ((ParsedEntry) o).pos)
                    && Double.compare(score, ((ParsedEntry) o).score) == 0
        && defs.equals(((ParsedEntry) o).defs) &&
                    Intrinsics.areEqual(scJson, ((ParsedEntry) o).scJson);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from term's hash times 31, so term must be non-null. It then folds in reading,
        // pos, score and defs through SessionStateNames helpers with multiplier 31; a null scJson
        // adds 0.
        return (scJson == null ? 0:scJson.hashCode()) +
                (SessionStateNames.combineListHash(
                        (Double.hashCode(score) +
                        SessionStateNames.combineStringHash(
                                SessionStateNames.combineStringHash(term.hashCode()
                        * 31,31,reading), 31,  pos)) * 31, 31, defs));

    }

    @Override
    public String toString() {
        return SessionStateNames.buildConcatFive("Parsed(term=",term, ", reading=", reading,"")
                .append(pos)
                .append(", score=").append(score)
                .append(", defs=").append(defs).append(", scJson=")
                .append(scJson).append(")").toString();
    }

    public ParsedEntry(String term, String reading, String pos, double score,
                       List<String> defs,
                       String scJson) {
        this.term = term;
        this.reading = reading;
        this.pos = pos;
        this.score = score;
        this.defs = defs;
        this.scJson = scJson;
    }

}
