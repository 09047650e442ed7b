/*
 * Map from int keys to objects kept in two parallel arrays, where keys[i] pairs with values[i] for
 * every i below size. clone copies both arrays, so the copy's slots change independently, though
 * the stored values stay shared.
 */
package unnamed;

public final class IntObjectMap implements Cloneable {
    public int[] keys;
    public int size;
    public Object[] values;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        final IntObjectMap intObjectMap = (IntObjectMap) super.clone();
        intObjectMap.keys = (int[]) keys.clone();
        intObjectMap.values = (Object[]) values.clone();
        return intObjectMap;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        int i = 0;
        while (i < this.size) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(this.keys[i]);
            sb.append('=');
            Object value = this.values[i];
            // A value that is the map itself prints as (this Map) instead of recursing into its
            // own toString.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
            i++;
        }
        sb.append('}');
        return sb.toString();
    }

    public IntObjectMap() {
        // Rounds 40 bytes up to the first size of the form (1 << n) - 12, then counts it in ints.
        int shift = 4;
        int byteSize;
        while (true) {
            byteSize = 40;
            if (shift >= 32) {
                break;
            }
            byteSize = (1 << shift) - 12;
            if (40 <= byteSize) {
                break;
            }
            shift++;
        }
        // With the loop above, shift 4 gives 4 bytes, 5 gives 20 and 6 gives 52, the first at
        // least 40. Both arrays therefore start with 13 slots.
        int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }
}
