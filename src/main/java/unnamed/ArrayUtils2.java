/*
 * Static array helpers: nulling the half-open index range [from, to) and formatting a slice as a
 * bracketed, comma-separated list.
 */
package unnamed;

public abstract class ArrayUtils2 {
    public static final void nullOutRange(Object[] array, int from, int to) {
        for(int index = from; index < to; ++index) {
            array[index] = null;
        }

    }

    public static final String arrayToString(Object[] arr, int offset, int length, ArrayBackedList thisCollection) {
        // Capacity estimate: two brackets plus about three characters per element.
        StringBuilder builder = new StringBuilder(2 + 3 * length);
        builder.append("[");

        for(int i = 0; i < length; ++i) {
            if (i > 0) {
                builder.append(", ");
            }

            Object e = arr[offset + i];
            // Identity check keeps the owning collection from formatting itself recursively.
            if (e == thisCollection) {
                builder.append("(this Collection)");
            } else {
                builder.append(e);
            }
        }

        builder.append("]");
        return builder.toString();
    }
}
