/*
 * Signed-in state that pairs a key with an account; equality, hash and text form use both fields.
 */
package unnamed;

public final class SignedIn implements AuthState {
    public final String key;
    public final ObserverLink account;

    public SignedIn(String key, ObserverLink account) {
        super();
        this.key = key;
        this.account = account;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The key is compared with Intrinsics.areEqual, which accepts nulls; the account is
            // compared with its own equals.
            if ((other instanceof SignedIn) && (Intrinsics.areEqual(this.key, ((SignedIn) other).key)) && (this.account.equals(((SignedIn) other).account))) {
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is key hash × 31 plus account hash.
        return this.account.hashCode() + this.key.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "SignedIn(key=" + this.key + ", account=" + this.account + ")";
    }
}
