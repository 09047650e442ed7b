/*
 * Map key made of an object compared by reference and an int index; equality and hashing use the
 * object's identity, never its equals.
 */
package unnamed;

public final class IdentityKey {
    public final Object owner;
    public final int index;

    public IdentityKey(ContainingMessage owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey other = (IdentityKey) obj;
        return this.owner == other.owner && this.index == other.index;
    }

    public final int hashCode() {
        // For example, identity hash 2 and index 3 give 131073; overflow just wraps.
        return System.identityHashCode(this.owner) * 65535 + this.index;
    }
}
