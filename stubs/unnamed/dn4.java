// Stand-in for androidx.collection's ContainerHelpers.binarySearch (package-private there) under the shrunk name the code uses.
package unnamed;

public final class dn4 {
    public static int a(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
