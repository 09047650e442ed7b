/*
 * Builds a table from SwitchMode ordinals to case numbers 1 to 4 once, when the class loads.
 */
package unnamed;

/** Maps enum ordinals to switch case labels. */
public abstract class ModeSwitchMap2 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinal 2 gets no entry and stays 0, which matches none of the numbered cases.
        int[] mapping = new int[SwitchMode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
