/*
 * Static integer helpers; MARKER is encoded once when the class loads.
 */
package unnamed;

public abstract class Base36Codec {
   public static final Utf8Bytes MARKER;

   public static int computeLength(int size, int headerSize, boolean longValues) {
      int scaled;
      if (longValues) {
         scaled = size / 700;
      } else {
         scaled = size / 2;
      }
      // Example: size 1000, headerSize 5 and short values give scaled 500 and value 100 + 500 =
      // 600; one loop pass leaves 17 with keyLength 36, so the result is 17 * 36 / 55 + 36 = 47.
      int value = scaled / headerSize + scaled;
      int keyLength = 0;

      while (value > 455) {
         value /= 35;
         keyLength += 36;
      }
      return value * 36 / (value + 38) + keyLength;
   }

   /** Maps 0-25 to 'a'-'z' and 26-35 to '0'-'9'. */
   public static int digitToChar(int digit) {
      if (digit < 26) {
         return digit + 97;
      } else if (digit < 36) {
         return digit + 22;
      } else {
         String message = "unexpected digit: " + digit;
         throw new IllegalStateException(message.toString());
      }
   }

   static {
      MARKER = Utf8Encoder.encode("");
   }
}
