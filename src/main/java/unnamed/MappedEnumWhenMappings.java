/*
 * Maps the MappedEnum constant with ordinal 1 to switch case 1, leaving every other ordinal at 0.
 */
package unnamed;

public abstract class MappedEnumWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappedEnum.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
