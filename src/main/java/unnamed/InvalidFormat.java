/*
 * Import result that carries the reason text for a rejected format; its equality, hash and string
 * form all depend on that single reason.
 */
package unnamed;

public final class InvalidFormat implements ImportResult {
   public final String reason;

   public InvalidFormat(String reason) {
      super();
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InvalidFormat)) {
         return false;
      } else {
         // reason must be non-null here and in hashCode, since both call methods on it directly.
         return this.reason.equals(((InvalidFormat) other).reason);
      }
   }

   @Override
   public final int hashCode() {
      return this.reason.hashCode();
   }

   @Override
   public final String toString() {
      return "InvalidFormat(reason=" + this.reason + ")";
   }
}
