/*
 * A mutable view (data, offset, length) over a byte array whose equality, ordering, hashing and
 * printed form depend only on the bytes inside the range. Slices built from an array or by clone
 * share that array, while copyOf and the CharSequence constructor give the slice its own array.
 */
package unnamed;

/** A range of a byte array, compared, hashed and printed by its content. */
public final class ByteSlice implements Comparable, Cloneable {
   public static final byte[] EMPTY = new byte[0];
   public byte[] data;
   public int length;
   public int offset;

   public ByteSlice() {
      this(EMPTY, 0, 0);
   }

   /**
    * Copies only the source's range into a new array starting at offset 0, so later writes to the
    * source array do not show through.
    */
   public static ByteSlice copyOf(ByteSlice source) {
      byte[] bs = source.data;
      int offset = source.offset;
      int end = source.length + offset;
      int len = end - offset;
      byte[] b = new byte[len];
      System.arraycopy(bs, offset, b, 0, len);
      return new ByteSlice(b, 0, source.length);
   }

   /**
    * Offset and length stay 0, so the slice is empty until length is set.
    */
   public ByteSlice(int size) {
      this.data = new byte[size];
   }

   public ByteSlice(byte[] data, int offset, int length) {
      this.data = data;
      this.offset = offset;
      this.length = length;
   }

   public ByteSlice(byte[] data) {
      this(data, 0, data.length);
   }

   /** Encodes {@code chars} into a buffer of three bytes per char; the length is the bytes written. */
   public ByteSlice(CharSequence chars) {
      // multiplyExact throws ArithmeticException rather than wrapping when the char count times
      // three overflows; capacity past the written length stays in data unused.
      this(new byte[Math.multiplyExact(chars.length(), 3)], 0, Math.multiplyExact(chars.length(), 3));
      this.length = Utf8Writer.write(chars, chars.length(), this.data, 0);
   }

   /** Compares the ranges byte by byte as unsigned values, then by length. */
   public final int compareRange(ByteSlice other) {
      byte[] data = this.data;
      int start = this.offset;
      int end = this.length + start;
      byte[] otherData = other.data;
      int otherStart = other.offset;
      int otherEnd = other.length + otherStart;
      ByteRanges.checkRange(start, end, data.length);
      ByteRanges.checkRange(otherStart, otherEnd, otherData.length);
      int size = end - start;
      int otherSize = otherEnd - otherStart;
      int min = Math.min(size, otherSize);
      for (int i = 0; i < min; i++) {
         // Masking with 0xFF compares unsigned: 0x80 against 0x01 gives 128 - 1 = 127, so 0x80
         // sorts after, where signed bytes would give -128 - 1 = -129.
         int diff = (data[i + start] & 0xFF) - (otherData[i + otherStart] & 0xFF);
         if (diff != 0) {
            return diff;
         }
      }
      // When one range is a prefix of the other, the shorter sorts first; equal contents give 0.
      return size - otherSize;
   }

   @Override
   public final int hashCode() {
      int seed = ByteHashing.SEED;
      return ByteHashing.hash(this.data, this.offset, this.length, seed);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == null) {
         return false;
      }
      if (obj instanceof ByteSlice) {
         ByteSlice other = (ByteSlice) obj;
         byte[] data = this.data;
         int start = this.offset;
         int end = start + this.length;
         byte[] otherData = other.data;
         int otherStart = other.offset;
         return ByteRanges.rangeEquals(data, start, end, otherData, otherStart, otherStart + other.length);
      }
      return false;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      int index = this.offset;
      int end = this.length + index;
      for (; index < end; index++) {
         if (index > this.offset) {
            builder.append(' ');
         }
         // Hex digits are not zero-padded, so bytes 0x0A and 0xFF print as [a ff].
         builder.append(Integer.toHexString(this.data[index] & 0xFF));
      }
      return builder.append(']').toString();
   }

   @Override
   public final int compareTo(Object obj) {
      return this.compareRange((ByteSlice) obj);
   }

   @Override
   public final Object clone() {
      // Shares the same array, so writes through either slice's data are seen by both.
      return new ByteSlice(this.data, this.offset, this.length);
   }
}
