/*
 * An immutable value made of a gravity, an x position and two y offsets, with field-by-field
 * equals, hashCode and toString.
 */
package unnamed;

public final class PlacementData {
   public final int gravity;
   public final int x;
   public final int barY;
   public final int pillY;

   public PlacementData(int gravity, int x, int barY, int pillY) {
      this.gravity = gravity;
      this.x = x;
      this.barY = barY;
      this.pillY = pillY;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PlacementData)) {
         return false;
      }
      PlacementData that = (PlacementData) other;
      if (this.gravity != that.gravity) {
         return false;
      }
      if (this.x != that.x) {
         return false;
      }
      if (this.barY != that.barY) {
         return false;
      }
      return this.pillY == that.pillY;
   }

   @Override
   public final int hashCode() {
      // Folds gravity, x, barY and pillY in that order with multiplier 31 through
      // CommonHelpers.hashInt, so equal instances hash alike.
      return Integer.hashCode(this.pillY) + CommonHelpers.hashInt(this.barY, CommonHelpers.hashInt(this.x, Integer.hashCode(this.gravity) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      // buildNumbered starts the text with gravity and x, and the appends that follow add barY,
      // pillY and the closing parenthesis.
      return SessionStateNames.buildNumbered(this.gravity, this.x, "Placement(gravity=", ", x=", ", barY=").append(this.barY)
            .append(", pillY=").append(this.pillY).append(")").toString();
   }
}
