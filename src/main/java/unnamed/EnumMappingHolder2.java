/*
 * Builds a switch table sized by the number of MappedKind values, mapping index 0 to 1 and index 1
 * to 2; all other entries stay 0.
 */
package unnamed;

public abstract class EnumMappingHolder2 {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappedKind.values().length];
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
