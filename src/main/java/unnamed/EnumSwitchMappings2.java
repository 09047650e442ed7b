/*
 * Lookup table indexed by enum ordinal, sized to SharedHelpers.enumValues(10): ordinals 6, 5 and 2
 * map to cases 1, 2 and 3, and every other ordinal to 0.
 */
package unnamed;

public abstract class EnumSwitchMappings2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SharedHelpers.enumValues(10).length];
        try {
            mapping[6] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
