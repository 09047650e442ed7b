/*
 * Holds a string paired with a flag as a lookup key, with equals and hashCode both built from both
 * fields so that equal keys hash alike.
 */
package unnamed;

public final class CacheKey {
    public final String recPackKey;
    public final boolean fast;

    public CacheKey(final String recPackKey, final boolean fast) {
        this.recPackKey = recPackKey;
        this.fast = fast;
    }

    /**
     * Keys are equal when they are the same reference, or when the other object is a CacheKey with
     * an equal recPackKey string and the same fast flag; b2 starts false and turns true only when
     * both match.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            final boolean b = o instanceof CacheKey;
            final boolean fast = false;
            if (!b) {
                return false;
            }
            final CacheKey key = (CacheKey) o;
            boolean b2 = fast;
            if (this.recPackKey.equals(key.recPackKey)) {
                b2 = fast;
                if (this.fast == key.fast) {
                    b2 = true;
                }
            }
            return b2;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the string hash plus Boolean.hashCode(fast), which is 1231 for true
        // and 1237 for false, so keys that differ only in the flag hash differently.
        return Boolean.hashCode(this.fast) + this.recPackKey.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(recPackKey=" + this.recPackKey + ", fast=" + this.fast + ")";
    }
}
