/*
 * Credential that wraps one string, compared and hashed by that string alone.
 */
package unnamed;

public final class Key implements AuthCredentials {
   public final String value;

   public Key(String value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this != other) {
         // value must not be null, because equals and hashCode call methods on it directly.
         if (other instanceof unnamed.Key && this.value.equals(((unnamed.Key) other).value)) {
            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.value.hashCode();
   }

   public String toString() {
      return "Key(value=" + this.value + ')';
   }
}
