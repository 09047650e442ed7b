/*
 * Immutable value object bundling a resolved word, an optional phrase, member and alternative
 * lists, and key and pending lists, with equals, hashCode and toString covering all six fields.
 * Callers read it through the getters and through candidates, which prefers the phrase over the
 * lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResolvedLookup {
    public final ResolvedWord word;
    public final ResolvedWord phrase;
    public final List members;
    public final List alternatives;
    public final ArrayList keys;
    public final ArrayList pending;

    public ResolvedLookup(ResolvedWord word, ResolvedWord phrase, List members, List alternatives, ArrayList keys, ArrayList pending) {
        // word, members and alternatives must be non-null, since getClass throws
        // NullPointerException on null; phrase may be null.
        word.getClass();
        members.getClass();
        alternatives.getClass();

        this.word = word;
        this.phrase = phrase;
        this.members = members;
        this.alternatives = alternatives;
        // keys and pending are not checked here, but equals and hashCode call methods on them
        // directly, so they need non-null values too.
        this.keys = keys;
        this.pending = pending;
    }

    /** The fields under the names the lookup coordinator reads. */
    public final ResolvedWord getMergedWord() {
        // Null when the lookup has no phrase.
        return this.phrase;
    }

    public final List<ResolvedWord> getSenses() {
        return this.members;
    }

    public final List<ResolvedWord> getDeferredSenses() {
        return this.alternatives;
    }

    public final List<SecondaryKey> getPendingKeys() {
        return this.pending;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResolvedLookup) {
                ResolvedLookup that = (ResolvedLookup) other;
                // Intrinsics.areEqual accepts null on either side, which matters for phrase; keys
                // and pending are compared with equals on this object's own lists.
                if (!Intrinsics.areEqual(this.word, that.word)) return false;
                if (!Intrinsics.areEqual(this.phrase, that.phrase)) return false;
                if (!Intrinsics.areEqual(this.members, that.members)) return false;
                if (!Intrinsics.areEqual(this.alternatives, that.alternatives)) return false;
                if (!this.keys.equals(that.keys)) return false;
                if (!this.pending.equals(that.pending)) return false;
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and a null phrase counts as 0. For
        // example, a word hash of 1 and no phrase give 31, and the times-31 step then gives 961
        // for the first combine.
        int result = this.word.hashCode() * 31;
        ResolvedWord phrase = this.phrase;
        int combined = HashMixer.combine(HashMixer.combine((result + (phrase == null ? 0 : phrase.hashCode())) * 31, 31, this.members), 31, this.alternatives);
        int withKeys = (this.keys.hashCode() + combined) * 31;
        return this.pending.hashCode() + withKeys;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResolvedAt(word=");
        sb.append(this.word);
        sb.append(", phrase=");
        sb.append(this.phrase);
        sb.append(", members=");
        sb.append(this.members);
        sb.append(", alternatives=");
        sb.append(this.alternatives);
        sb.append(", keys=");
        sb.append(this.keys);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(")");

        return sb.toString();
    }

    /** Returns the phrase alone when present, else the members joined with the alternatives. */
    public final List candidates() {
        if (this.phrase != null) {
            // With a phrase present, members and alternatives are ignored and the list has exactly
            // that one element.
            return ListFactory.singletonOf(this.phrase);
        } else {
            return CollectionUtils.concat(this.members, this.alternatives);
        }
    }

    public final List entries() {
        // Returns the same list as candidates.
        return candidates();
    }
}
