/*
 * Maps the first two MappedEnum ordinals to switch labels 1 and 2; every other ordinal stays 0.
 */
package unnamed;

public abstract class EnumOrdinalMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MappedEnum.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
