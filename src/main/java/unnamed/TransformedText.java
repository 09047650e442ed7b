/*
 * Value holding a transformed string, an int of conditions and a trace list, with equality,
 * hashing and a string form over those three fields; chain is a second reference to the same trace
 * list.
 */
package unnamed;

import java.util.List;

public final class TransformedText {
    public final String text;
    public final int conditions;
    public final List trace;
    public final List chain;

    public TransformedText(String text, int conditions, List trace) {
        // Only text is null-checked here, yet equals and hashCode call methods on trace, so trace
        // must be non-null for them.
        text.getClass();
        this.text = text;
        this.conditions = conditions;
        this.trace = trace;
        this.chain = trace;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TransformedText) {
                TransformedText that = (TransformedText) other;
                if (EqualityUtil.areEqual(text, that.text) && conditions == that.conditions
                        && trace.equals(that.trace)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes text, then conditions, then trace with multiplier 31, matching the three fields
        // equals compares; chain adds nothing since it is the same list.
        int result = text.hashCode() * 31;
        int mixed = DataClassSupport.hashInt(conditions, result, 31);
        return trace.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.finishDescription(
                DataClassSupport.describe("TransformedText(text=", conditions, text, ", conditions=", ", trace="),
                trace, ")");
    }
}
