/*
 * Pairs a TermLookupResult with a label string; getLookup and getMatchedTerm return the two fields
 * unchanged.
 */
package unnamed;

public final class LabeledValue {

    public final TermLookupResult source;

    public final String label;

    public LabeledValue(TermLookupResult termLookupResult, String str) {
        this.source = termLookupResult;
        this.label = str;
    }

    public TermLookupResult getLookup() {
        return this.source;
    }

    public String getMatchedTerm() {
        return this.label;
    }
}
