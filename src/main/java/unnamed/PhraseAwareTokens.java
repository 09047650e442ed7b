/*
 * Value holder for three lists (word tokens, row tokens and phrases) whose equality, hash and text
 * form each combine all three lists.
 */
package unnamed;

import java.util.List;

public final class PhraseAwareTokens {
    public final List wordTokens;
    public final List rowTokens;
    public final List phrases;

    public PhraseAwareTokens(
            List wordTokens,
            List rowTokens,
            List phrases) {
        this.wordTokens = wordTokens;
        this.rowTokens = rowTokens;
        this.phrases = phrases;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PhraseAwareTokens)) {
            return false;
        } else {
            PhraseAwareTokens that = (PhraseAwareTokens) other;
            // wordTokens and rowTokens are compared through Intrinsics.areEqual, but
            // phrases.equals is called on this instance's list, so a null phrases throws
            // NullPointerException when the first two lists match.
            if (!Intrinsics.areEqual(this.wordTokens, that.wordTokens)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rowTokens, that.rowTokens)) {
                return false;
            } else {
                return this.phrases.equals(that.phrases);
            }
        }
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on wordTokens and phrases, so both must be non-null;
        // rowTokens goes to HashHelpers.mixHash with the word hash times 31, and the phrases hash
        // is added last.
        int partial = HashHelpers.mixHash(this.wordTokens.hashCode() * 31, 31, this.rowTokens);
        return this.phrases.hashCode() + partial;
    }

    @Override
    public final String toString() {
        return HashHelpers.appendAndClose(new StringBuilder("PhraseAwareTokens(wordTokens=").append(this.wordTokens)
                .append(", rowTokens=").append(this.rowTokens)
                .append(", phrases="), this.phrases, ")");
    }
}
