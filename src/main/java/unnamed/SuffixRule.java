/*
 * Describes a suffix rewrite rule: a term ending in suffixIn is rewritten by replacing that ending
 * with suffixOut. getWords exposes conditionsIn and getLines exposes conditionsOut. Equality and
 * hashing cover all four fields.
 */
package unnamed;

import java.util.List;

public final class SuffixRule extends TextProvider {

    public final String suffixIn;

    public final String suffixOut;

    public final List conditionsIn;

    public final List conditionsOut;

    public SuffixRule(String str, String str2, List list, List list2) {
        this.suffixIn = str;
        this.suffixOut = str2;
        this.conditionsIn = list;
        this.conditionsOut = list2;
    }

    @Override
    public final String getTranslation(String term) {
        term.getClass();
        // Example: suffixIn "ing", suffixOut "e" and the term "making" give "mak" plus "e", which
        // is "make". The term must be at least as long as suffixIn, or substring throws
        // StringIndexOutOfBoundsException, so callers check isSupported first.
        return term.substring(0, term.length() - this.suffixIn.length()).concat(this.suffixOut);
    }

    @Override
    public final List getWords() {
        return this.conditionsIn;
    }

    @Override
    public final String getSource() {
        return this.suffixIn;
    }

    @Override
    public final boolean isSupported(String term) {
        term.getClass();
        // The match test used before getTranslation is applied.
        return StringSearch.endsWith(term, this.suffixIn, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SuffixRule)) {
                return false;
            }
            SuffixRule suffixRule = (SuffixRule) obj;
            // Lists are compared with List.equals, so the order of conditions matters.
            if (!this.suffixIn.equals(suffixRule.suffixIn) || !this.suffixOut.equals(suffixRule.suffixOut) || !this.conditionsIn.equals(suffixRule.conditionsIn) || !this.conditionsOut.equals(suffixRule.conditionsOut)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with multiplier 31, using the same fields equals compares, so
        // equal rules hash equally.
        return this.conditionsOut.hashCode() + SessionStateNames.combineListHash(SessionStateNames.combineStringHash(this.suffixIn.hashCode() * 31, 31, this.suffixOut), 31, this.conditionsIn);
    }

    @Override
    public final List getLines() {
        return this.conditionsOut;
    }

    @Override
    public final String toString() {
        StringBuilder sbBuildConcatFive = SessionStateNames.buildConcatFive("Suffix(suffixIn=", this.suffixIn, ", suffixOut=", this.suffixOut, ", conditionsIn=");
        sbBuildConcatFive.append(this.conditionsIn);
        sbBuildConcatFive.append(", conditionsOut=");
        sbBuildConcatFive.append(this.conditionsOut);
        sbBuildConcatFive.append(")");
        return sbBuildConcatFive.toString();
    }
}
