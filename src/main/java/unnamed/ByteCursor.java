/*
 * Plain mutable holder for a byte array, three int fields and a long.
 */
package unnamed;

public final class ByteCursor {
   public byte[] data;
   public int offset;
   public int position;
   public int limit;
   public long value;
}
