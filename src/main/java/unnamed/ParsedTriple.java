/*
 * Copies key, index and value from a ResultDelegate into typed final fields; a value of the wrong
 * type throws ClassCastException during construction.
 */
package unnamed;

public final class ParsedTriple {
    public final ParsedKey first;
    public final Integer second;
    public final ParsedValue third;

    public ParsedTriple(ResultDelegate resultDelegate) {
        this.first = (ParsedKey) resultDelegate.key;
        this.second = (Integer) resultDelegate.index;
        this.third = (ParsedValue) resultDelegate.value;
    }
}
