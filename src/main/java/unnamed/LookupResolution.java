/*
 * Immutable value holding a lookup's word and optional phrase data plus four lists, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

import java.util.List;

public final class LookupResolution {
    public final PopupData word;
    public final PopupData phrase;
    public final List members;
    public final List alternatives;
    public final List keys;
    public final List pending;

    public LookupResolution(PopupData word, PopupData phrase, List members, List alternatives, List keys,
            List pending) {
        // getClass() on each argument forces a NullPointerException for a null word or list; only
        // phrase may be null.
        word.getClass();
        members.getClass();
        alternatives.getClass();
        keys.getClass();
        pending.getClass();
        this.word = word;
        this.phrase = phrase;
        this.members = members;
        this.alternatives = alternatives;
        this.keys = keys;
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookupResolution)) {
            return false;
        }
        LookupResolution that = (LookupResolution) other;
        // The six fields are compared with EqualityUtil.areEqual in declaration order, and the
        // first mismatch returns false.
        if (!EqualityUtil.areEqual(word, that.word)) {
            return false;
        }
        if (!EqualityUtil.areEqual(phrase, that.phrase)) {
            return false;
        }
        if (!EqualityUtil.areEqual(members, that.members)) {
            return false;
        }
        if (!EqualityUtil.areEqual(alternatives, that.alternatives)) {
            return false;
        }
        if (!EqualityUtil.areEqual(keys, that.keys)) {
            return false;
        }
        if (!EqualityUtil.areEqual(pending, that.pending)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, starting from word and
        // counting a null phrase as 0; pending's hash is added last without a further
        // multiplication.
        int result = word.hashCode() * 31;
        PopupData phrase = this.phrase;
        int mixed = DataClassHelpers.hashField(DataClassHelpers.hashField(DataClassHelpers.hashField(
                (result + (phrase == null ? 0 : phrase.hashCode())) * 31, 31, members), 31, alternatives), 31, keys);
        return pending.hashCode() + mixed;
    }

    @Override
    public final String toString() {
        return "LookupResolution(word=" + word + ", phrase=" + phrase + ", members=" + members + ", alternatives="
                + alternatives + ", keys=" + keys + ", pending=" + pending + ")";
    }
}
