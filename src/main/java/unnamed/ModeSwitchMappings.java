/*
 * Lookup table sized to SessionStateNames.ordinals(3) in which index 0 maps to branch 1 and every
 * other index stays 0.
 */
package unnamed;

public abstract class ModeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SessionStateNames.ordinals(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
