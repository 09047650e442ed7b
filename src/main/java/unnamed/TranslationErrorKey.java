/*
 * Value keyed by an owner and a kind string, both required non-null; serviceId and name repeat
 * owner and code repeats kind, so equality and hashing use only owner and kind.
 */
package unnamed;

public final class TranslationErrorKey {
    public final String owner;
    public final String kind;
    public final String serviceId;
    public final String name;
    public final String code;

    public TranslationErrorKey(String owner, String kind) {
        owner.getClass();
        kind.getClass();
        this.owner = owner;
        this.kind = kind;
        this.serviceId = owner;
        this.name = owner;
        this.code = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranslationErrorKey)) {
            return false;
        }
        TranslationErrorKey that = (TranslationErrorKey) other;
        if (!EqualityUtil.areEqual(owner, that.owner)) {
            return false;
        }
        if (!EqualityUtil.areEqual(kind, that.kind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Owner's hash times 31 plus kind's hash, so two keys that are equal by owner and kind
        // always hash alike.
        int result = owner.hashCode() * 31;
        return kind.hashCode() + result;
    }

    @Override
    public final String toString() {
        return DataClassHelpers.describePair("TranslationErrorKey(owner=", owner, ", kind=", kind, ")");
    }
}
