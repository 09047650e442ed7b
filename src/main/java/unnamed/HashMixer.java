/*
 * Static integer hash helpers.
 */
package unnamed;

public abstract class HashMixer {
    // MurmurHash3 32-bit block mixing step
    public static int mixHash(int hash) {
        int k = hash * 0xcc9e2d51;
        k = Integer.rotateLeft(k, 15);
        return k * 0x1b873593;
    }

    /**
     * Adds seed to the value's hash, then multiplies: hash 5, seed 2 and factor 31 give 217. value
     * must be non-null.
     */
    public static int combine(int seed, int factor, Object value) {
        return (value.hashCode() + seed) * factor;
    }
}
