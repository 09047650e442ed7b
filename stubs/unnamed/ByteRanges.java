// Stand-in for the range helpers Lucene's BytesRef uses (java.util.Objects.checkFromToIndex and
// java.util.Arrays.equals over ranges), under the shrunk copy's name.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ByteRanges {
    public static int checkRange(int from, int to, int length) {
        return Objects.checkFromToIndex(from, to, length);
    }

    public static boolean rangeEquals(byte[] a, int aFrom, int aTo, byte[] b, int bFrom, int bTo) {
        return Arrays.equals(a, aFrom, aTo, b, bFrom, bTo);
    }
}
