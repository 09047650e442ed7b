/*
 * Builds a lookup array sized to ConfigKind's constants that maps index 3 to case 1 and index 2 to
 * case 2, leaving every other index 0.
 */
package unnamed;

public abstract class ConfigSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[ConfigKind.values().length];
    try {
      mapping[3] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      mapping[2] = 2;
    } catch (NoSuchFieldError e) {
    }
    $EnumSwitchMapping$0 = mapping;
  }
}
