/*
 * Null-tolerant equality: the same reference, including two nulls, matches; otherwise a non-null a
 * decides through equals.
 */
package unnamed;

public abstract class NullSafeEquals {
   public static boolean equalsNullSafe(Object a, Object b) {
      if (a == b) {
         return true;
      } else if (a != null && a.equals(b)) {
         return true;
      } else {
         return false;
      }
   }
}
