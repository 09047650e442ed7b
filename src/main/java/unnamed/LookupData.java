/*
 * Bundles lookup results: rows, token spans, a lookup-to-reading map and surfaces. Value equality,
 * hashing and toString cover all four fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LookupData {
    public final List rows;
    public final List tokenSpans;
    public final Map lookupToReading;
    public final Map surfaces;

    public LookupData(List rows, List tokenSpans, Map lookupToReading, Map surfaces) {
        // Fails fast with a NullPointerException when tokenSpans is null.
        tokenSpans.getClass();
        this.rows = rows;
        this.tokenSpans = tokenSpans;
        this.lookupToReading = lookupToReading;
        this.surfaces = surfaces;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LookupData) {
                LookupData other = (LookupData) o;
                // Rows and both maps are compared with equals, so they must be non-null;
                // tokenSpans goes through Checks.areEqual.
                if (rows.equals(other.rows) && Checks.areEqual(tokenSpans, other.tokenSpans) && lookupToReading.equals(other.lookupToReading) && surfaces.equals(other.surfaces)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from rows' hash times 31 and mixes in tokenSpans through ObjectHelpers.hashWith.
        // It then adds the map hash and multiplies by 31 before adding the surfaces hash, so field
        // order affects the result.
        int hash = ObjectHelpers.hashWith(rows.hashCode() * 31, 31, tokenSpans);
        int combined = (lookupToReading.hashCode() + hash) * 31;
        return surfaces.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "LookupData(rows=" + rows + ", tokenSpans=" + tokenSpans + ", lookupToReading=" + lookupToReading + ", surfaces=" + surfaces + ")";
    }
}
