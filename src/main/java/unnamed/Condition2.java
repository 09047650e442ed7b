/*
 * Immutable value made of a key, a dictionary-form flag and an optional list of sub-conditions,
 * with equality, hashing and text built from all three.
 */
package unnamed;

import java.util.List;

public final class Condition2 {
    public final String key;
    public final boolean isDictionaryForm;
    public final List subConditions;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Condition(key=");
        sb.append(this.key);
        sb.append(", isDictionaryForm=");
        sb.append(this.isDictionaryForm);
        sb.append(", subConditions=");
        return SessionStateNames.appendListAndGet(sb, this.subConditions, ")");
    }

    @Override
    public final int hashCode() {
        // Folds key hash * 31 with the flag as (Boolean.hashCode + seed) * 31, then adds the list
        // hash, or 0 when subConditions is null; a null key throws NullPointerException.
        return CommonHelpers.hashBoolean(this.key.hashCode() * 31, 31, this.isDictionaryForm) + (this.subConditions == null ? 0 : this.subConditions.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Condition2)) {
            return false;
        }
        Condition2 condition2 = (Condition2) obj;
        // Intrinsics.areEqual lets two null sub-condition lists compare equal.
        return this.key.equals(condition2.key) && this.isDictionaryForm == condition2.isDictionaryForm && Intrinsics.areEqual(this.subConditions, condition2.subConditions);
    }

    public Condition2(String str, List list, boolean z) {
        this.key = str;
        this.isDictionaryForm = z;
        this.subConditions = list;
    }
}
