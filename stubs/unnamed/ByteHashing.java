// Stand-in for Lucene's org.apache.lucene.util.StringHelper hashing (murmurhash3_x86_32 and its
// per-process seed), under the shrunk copy's name.
package unnamed;

import org.apache.lucene.util.StringHelper;

public final class ByteHashing {
    public static final int SEED = StringHelper.GOOD_FAST_HASH_SEED;
    /** SEED, under the name PooledBytesHash reads it. */
    public static final int seed = SEED;

    public static int hash(byte[] data, int offset, int length, int seed) {
        return StringHelper.murmurhash3_x86_32(data, offset, length, seed);
    }
}
