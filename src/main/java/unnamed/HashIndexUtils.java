/*
 * Finds a value's slot in a HashArraySet kept as parallel hashes and values arrays, where equal
 * hashes sit next to each other.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class HashIndexUtils {
    // Binary-searches the hash, then scans neighbours with the same hash for an equal value
    public static final int findIndexByHash(HashArraySet set, Object value, int hash) {
        int size = set.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            // An out-of-range index means size and the hashes array disagree, and that is reported
            // as concurrent modification.
            index = dn4.a(size, hash, set.hashes);
        } catch (IndexOutOfBoundsException unused) {
            throw new ConcurrentModificationException();
        }
        if (index < 0 || tb1.a(value, set.values[index])) {
            return index;
        }
        int i = index + 1;
        while (i < size && set.hashes[i] == hash) {
            if (tb1.a(value, set.values[i])) {
                return i;
            }
            i++;
        }
        for (int i2 = index - 1; i2 >= 0 && set.hashes[i2] == hash; i2--) {
            if (tb1.a(value, set.values[i2])) {
                return i2;
            }
        }
        // A miss returns ~i, with i just past the run of equal hashes: hashes [3,7,7,9] with no
        // match for 7 give ~3 = −4.
        return ~i;
    }
}
