/*
 * A lookup table sized to SessionStateNames.enumValues(10). Ordinal 5 maps to 1, ordinal 1 maps to
 * 2, and every other ordinal stays 0.
 */
package unnamed;

public abstract class ModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SessionStateNames.enumValues(10).length];
        try {
            iArr[5] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
