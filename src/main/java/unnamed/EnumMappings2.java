/*
 * Fills a table sized to EdgeKind's constant count once at class load: slot 0 holds 1, slot 1
 * holds 2, and every other slot stays 0.
 */
package unnamed;

// Maps EdgeKind ordinals to switch labels.
public abstract class EnumMappings2 {
   public static final int[] $EnumSwitchMapping$0;
   
   static {
      int[] mapping = new int[EdgeKind.values().length];

      try {
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {
      }

      $EnumSwitchMapping$0 = mapping;
   }
}
