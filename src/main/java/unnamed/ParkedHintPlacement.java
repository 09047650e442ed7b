/*
 * Immutable pair of a horizontal center and a text-fits flag, with field-by-field equals, hashCode
 * and toString.
 */
package unnamed;

public final class ParkedHintPlacement {
   public final int centerX;
   public final boolean textFits;

   public ParkedHintPlacement(int centerX, boolean textFits) {
      this.centerX = centerX;
      this.textFits = textFits;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParkedHintPlacement)) {
         return false;
      } else {
         ParkedHintPlacement that = (ParkedHintPlacement)other;
         if (this.centerX != that.centerX) {
            return false;
         } else {
            return this.textFits == that.textFits;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.centerX);
      // For example, centerX 10 with textFits true gives 10*31 + 1231 = 1541, because
      // Boolean.hashCode(true) is 1231.
      result = result * 31 + Boolean.hashCode(this.textFits);
      return result;
   }

   @Override
   public final String toString() {
      return "ParkedHintPlacement(centerX=" + this.centerX + ", textFits=" + this.textFits + ')';
   }
}
