/*
 * Immutable value pairing a string with a boolean flag; equals and hashCode both use both fields,
 * so two instances are equal only when the strings are equal and the flags match.
 */
package unnamed;

public final class DiskFootprint {
   public final String human;
   public final boolean hasCache;
   
   public DiskFootprint(String human, boolean hasCache) {
      super();
      this.human = human;
      this.hasCache = hasCache;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DiskFootprint) {
            DiskFootprint footprint = (DiskFootprint)other;

            if (!this.human.equals(footprint.human) || this.hasCache != footprint.hasCache) {
               return false;
            }

            return true;
         }

         return false;
      }

      return true;
   }

   public int hashCode() {
      // The string's hash times 31 plus the flag's hash, which keeps it consistent with equals
      // over the same two fields.
      return Boolean.hashCode(this.hasCache) + this.human.hashCode() * 31;
   }

   public String toString() {
      return "DiskFootprint(human=" + this.human + ", hasCache=" + this.hasCache + ")";
   }
}
