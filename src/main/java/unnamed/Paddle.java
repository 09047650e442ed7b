/*
 * Pack variant for one recPackKey plus a fast flag. getNames yields a one-element set of that key,
 * isCollapsed is always true, and isPreferred reports the fast flag; equality and hashing use only
 * the key and the flag.
 */
package unnamed;

import java.util.Set;

public final class Paddle implements PackVariant {
    public final Set keys;
    public final String recPackKey;
    public final boolean fast;
    public final boolean enabled;

    public Paddle(String str, boolean z) {
        this.recPackKey = str;
        this.fast = z;
        this.keys = SetsKt.setOf(str);
        this.enabled = true;
    }

    @Override
    public final boolean isCollapsed() {
        return this.enabled;
    }

    @Override
    public final Set getNames() {
        return this.keys;
    }

    /** The fast variant is the one offered when the selected pack is slow. */
    @Override
    public final boolean isPreferred() {
        return this.fast;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Paddle) {
            Paddle paddle = (Paddle) o;
            // keys and enabled are left out because one follows from recPackKey and the other is
            // constant.
            if (this.recPackKey.equals(paddle.recPackKey) && this.fast == paddle.fast) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A fast variant hashes to 31 times the key's hash plus 1231, and a slow one to the same
        // plus 1237.
        return Boolean.hashCode(this.fast) + (this.recPackKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Paddle(recPackKey=" + this.recPackKey + ", fast=" + this.fast + ")";
    }
}
