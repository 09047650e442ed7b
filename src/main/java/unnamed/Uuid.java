/*
 * Immutable 128-bit value stored as two longs. Equality compares both halves. Ordering compares
 * the most significant halves as unsigned, then the least significant halves. toString fills 36
 * bytes as five segments of 8, 4, 4, 4 and 12 characters, with hyphens (byte 45) at indices 8, 13,
 * 18 and 23.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {

    public static final Uuid NIL = new Uuid(0L, 0L);

    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Uuid)) return false;
        Uuid uuid = (Uuid) o;
        return mostSigBits == uuid.mostSigBits &&
                leastSigBits == uuid.leastSigBits;
    }

    @Override
    public final int hashCode() {
        // XOR of the halves, folded to an int by Long.hashCode.
        return Long.hashCode(mostSigBits ^ leastSigBits);
    }

    @Override
    public final String toString() {
        byte[] ca = new byte[36];
        ShortPacker.packBytes(mostSigBits, 0, 0, 4, ca);
        ca[8] = 45;
        ShortPacker.packBytes(mostSigBits, 9, 4, 6, ca);
        ca[13] = 45;
        ShortPacker.packBytes(mostSigBits, 14, 6, 8, ca);
        ca[18] = 45;
        ShortPacker.packBytes(leastSigBits, 19, 0, 2, ca);
        ca[23] = 45;
        ShortPacker.packBytes(leastSigBits, 24, 2, 8, ca);
        return new String(ca, Charsets.a);
    }

    @Override
    public final int compareTo(Object other) {
        // Any non-Uuid argument throws ClassCastException.
        Uuid o = (Uuid) other;
        if (mostSigBits != o.mostSigBits) {
            // Unsigned comparison sorts a value with the top bit set after all values without it.
            return Long.compareUnsigned(mostSigBits, o.mostSigBits);
        }
        return Long.compareUnsigned(leastSigBits, o.leastSigBits);
    }
}
