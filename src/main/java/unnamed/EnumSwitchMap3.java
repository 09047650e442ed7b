/*
 * Builds a table from ScaleMode ordinals to 1-based case numbers, so ordinal 0 maps to 1 and
 * ordinal 1 to 2.
 */
package unnamed;

public abstract class EnumSwitchMap3 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ScaleMode.values().length];
        try {
            // Each store sits in its own try, so a missing constant leaves only its own slot at 0.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
