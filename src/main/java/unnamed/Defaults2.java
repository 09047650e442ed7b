/*
 * Exposes a zero DEFAULT_FLAGS and creates a DefaultsInitializer at class load.
 */
package unnamed;

public abstract class Defaults2 {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      new DefaultsInitializer();
   }
}
