/*
 * Switch table over DefinitionsLoadInfo ordinals: ordinal 0 maps to case 1, ordinal 1 to case 2,
 * and any other ordinal stays 0.
 */
package unnamed;

public abstract class ModeSwitchMap3 {

    public static final int[] $EnumSwitchMapping$0;

    static {
        $EnumSwitchMapping$0 = new int[DefinitionsLoadInfo.values().length];
        try {
            ModeSwitchMap3.$EnumSwitchMapping$0[0] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            ModeSwitchMap3.$EnumSwitchMapping$0[1] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
    }
}
