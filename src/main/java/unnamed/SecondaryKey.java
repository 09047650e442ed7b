/*
 * Immutable value key that combines a match kind, a token span, a dictionary response and a flag
 * for whether machine translation is needed.
 */
package unnamed;

import com.lorvirix.model.DictionaryResponse;

public final class SecondaryKey {
    public final MatchKind kind;
    public final TokenSpan span;
    public final DictionaryResponse response;
    public final boolean needsMt;

    public SecondaryKey(MatchKind kind, TokenSpan span, DictionaryResponse response, boolean needsMt) {
        super();
        this.kind = kind;
        this.span = span;
        this.response = response;
        this.needsMt = needsMt;
    }

    /** needsMt, as the lookup coordinator reads it: a key that needs a translation is looked up later. */
    public final boolean getDeferred() {
        return this.needsMt;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SecondaryKey)) {
            return false;
        }
        // span and response are dereferenced directly, so they must be non-null; kind is compared
        // by identity.
        return this.kind == ((SecondaryKey)other).kind && this.span.equals(((SecondaryKey)other).span) && this.response.equals(((SecondaryKey)other).response) && this.needsMt == ((SecondaryKey)other).needsMt;
    }

    @Override
    public final int hashCode() {
        // Combined as ((kind·31 + span)·31 + response)·31 + needsMt, where Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        int hash = this.kind.hashCode() * 31;
        int withSpan = (this.span.hashCode() + hash) * 31;
        int withResponse = (this.response.hashCode() + withSpan) * 31;
        return Boolean.hashCode(this.needsMt) + withResponse;
    }

    @Override
    public final String toString() {
        return "SecondaryKey(kind=" + this.kind + ", span=" + this.span + ", response=" + this.response + ", needsMt=" + this.needsMt + ")";
    }
}
