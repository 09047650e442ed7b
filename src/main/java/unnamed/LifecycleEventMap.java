/*
 * Maps each qk1 constant's ordinal to a fixed case number, 1 through 7 for ON_CREATE through
 * ON_ANY in that order, so a switch can branch on stable numbers instead of on ordinals.
 */
package unnamed;

public abstract class LifecycleEventMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[qk1.values().length];
        try {
            // Each entry has its own guard: if a constant is absent at run time, the
            // NoSuchFieldError is swallowed and its slot stays 0, like any unmapped ordinal.
            mapping[qk1.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[qk1.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[qk1.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[qk1.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[qk1.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[qk1.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[qk1.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
